/*
 * Gives typed access to the add-on header layout: a RelativeLayout root with two TextViews and an
 * ImageView. The inflate overloads create the tree and call bind. bind finds the three children by
 * id in a fixed order and constructs the binding, or throws with the name of the first id it could
 * not find.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class HeaderAddOnBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final TextView chooseItemChoice;

@NonNull
public final ImageView icon;

@NonNull
public final TextView tvVendorName;

/**
 * Private, so every instance comes from bind, which has already checked each view for null.
 */
private HeaderAddOnBinding(@NonNull RelativeLayout rootView,
    @NonNull TextView chooseItemChoice, @NonNull ImageView icon,
    @NonNull TextView tvVendorName) {
  this.rootView = rootView;
  this.chooseItemChoice = chooseItemChoice;
  this.icon = icon;
  this.tvVendorName = tvVendorName;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static HeaderAddOnBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static HeaderAddOnBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates detached, so the returned view is the header root even when a parent is supplied.
  View root = inflater.inflate(R.layout.header_add_on, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static HeaderAddOnBinding bind(@NonNull View rootView) {
  // Breaks out with the id of the first missing view.
  int id;
  // Lookups go chooseItemChoice, then icon, then tv_vendor_name. If icon were missing, id would
  // hold R.id.icon at the break and the exception would name it.
  missingId: {
    id = R.id.chooseItemChoice;
    TextView chooseItemChoice = ViewBindings.findChildViewById(rootView, id);
    if (chooseItemChoice == null) {
      break missingId;
    }

    id = R.id.icon;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon == null) {
      break missingId;
    }

    id = R.id.tv_vendor_name;
    TextView tvVendorName = ViewBindings.findChildViewById(rootView, id);
    if (tvVendorName == null) {
      break missingId;
    }

    // The cast requires the header root to be a RelativeLayout.
    return new HeaderAddOnBinding((RelativeLayout) rootView, chooseItemChoice, icon,
        tvVendorName);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
