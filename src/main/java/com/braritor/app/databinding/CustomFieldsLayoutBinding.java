/*
 * Holds typed references to the two LinearLayout containers and six TextViews of the custom fields
 * layout, under a ConstraintLayout root. Both inflate overloads end in bind, and callers can also
 * pass an already inflated view straight to bind. bind looks up each child by id in a fixed order.
 * It then either builds the holder, whose fields are final, or throws naming the first id it could
 * not find.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class CustomFieldsLayoutBinding implements ViewBinding {
/**
 * Kept private and returned through getRoot, which meets the ViewBinding contract with the
 * narrower ConstraintLayout type.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final LinearLayout llRestaurantCustom;

@NonNull
public final LinearLayout llRestaurantCustom2;

@NonNull
public final TextView tvCustom1;

@NonNull
public final TextView tvCustom2;

@NonNull
public final TextView tvCustom3;

@NonNull
public final TextView tvCustom4;

@NonNull
public final TextView tvCustom5;

@NonNull
public final TextView tvCustom6;

/**
 * Only reached from bind after every lookup returned non-null, so none of the stored references is
 * null.
 */
private CustomFieldsLayoutBinding(@NonNull ConstraintLayout rootView,
    @NonNull LinearLayout llRestaurantCustom, @NonNull LinearLayout llRestaurantCustom2,
    @NonNull TextView tvCustom1, @NonNull TextView tvCustom2, @NonNull TextView tvCustom3,
    @NonNull TextView tvCustom4, @NonNull TextView tvCustom5, @NonNull TextView tvCustom6) {
  this.rootView = rootView;
  this.llRestaurantCustom = llRestaurantCustom;
  this.llRestaurantCustom2 = llRestaurantCustom2;
  this.tvCustom1 = tvCustom1;
  this.tvCustom2 = tvCustom2;
  this.tvCustom3 = tvCustom3;
  this.tvCustom4 = tvCustom4;
  this.tvCustom5 = tvCustom5;
  this.tvCustom6 = tvCustom6;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static CustomFieldsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static CustomFieldsLayoutBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater is never asked to attach, so it returns the layout's own root rather than the
  // parent. The parent is still passed so the root gets layout params for it.
  View root = inflater.inflate(R.layout._custom_fields_layout, parent, false);
  if (attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static CustomFieldsLayoutBinding bind(@NonNull View rootView) {
  // Breaks out with the id of the first missing view.
  int id;
  missingId: {
    id = R.id.ll_restaurant_custom;
    LinearLayout llRestaurantCustom = ViewBindings.findChildViewById(rootView, id);
    if (llRestaurantCustom == null) {
      break missingId;
    }

    id = R.id.ll_restaurant_custom2;
    LinearLayout llRestaurantCustom2 = ViewBindings.findChildViewById(rootView, id);
    if (llRestaurantCustom2 == null) {
      break missingId;
    }

    id = R.id.tv_custom1;
    TextView tvCustom1 = ViewBindings.findChildViewById(rootView, id);
    if (tvCustom1 == null) {
      break missingId;
    }

    id = R.id.tv_custom2;
    TextView tvCustom2 = ViewBindings.findChildViewById(rootView, id);
    if (tvCustom2 == null) {
      break missingId;
    }

    id = R.id.tv_custom3;
    TextView tvCustom3 = ViewBindings.findChildViewById(rootView, id);
    if (tvCustom3 == null) {
      break missingId;
    }

    id = R.id.tv_custom4;
    TextView tvCustom4 = ViewBindings.findChildViewById(rootView, id);
    if (tvCustom4 == null) {
      break missingId;
    }

    id = R.id.tv_custom5;
    TextView tvCustom5 = ViewBindings.findChildViewById(rootView, id);
    if (tvCustom5 == null) {
      break missingId;
    }

    id = R.id.tv_custom6;
    TextView tvCustom6 = ViewBindings.findChildViewById(rootView, id);
    if (tvCustom6 == null) {
      break missingId;
    }

    // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new CustomFieldsLayoutBinding((ConstraintLayout) rootView, llRestaurantCustom,
        llRestaurantCustom2, tvCustom1, tvCustom2, tvCustom3, tvCustom4, tvCustom5, tvCustom6);
  }
  // Reached only through a break, with id holding the last id tried. For example, a layout lacking
  // tv_custom3 reports that name after the first four lookups succeed.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
