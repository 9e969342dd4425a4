/*
 * Binds the menu fragment layout: a RelativeLayout root containing an ExpandableListView and a
 * NestedScrollView. inflate creates the view tree and delegates to bind. bind looks up both
 * children by id and returns the holder only when both are present, otherwise throwing with the
 * missing id's name.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class FragmentMenuBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ExpandableListView list;

@NonNull
public final NestedScrollView nestedScrollView1;

private FragmentMenuBinding(@NonNull RelativeLayout rootView, @NonNull ExpandableListView list,
    @NonNull NestedScrollView nestedScrollView1) {
  this.rootView = rootView;
  this.list = list;
  this.nestedScrollView1 = nestedScrollView1;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, the root is inflated without parent layout params and left detached for the
  // caller to add.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.fragment_menu, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentMenuBinding bind(@NonNull View rootView) {
  // Breaks out with the id of the first missing view.
  int id;
  // The list is checked before the scroll view, so if both were missing only list would be named
  // in the exception.
  missingId: {
    id = R.id.list;
    ExpandableListView list = ViewBindings.findChildViewById(rootView, id);
    if (list == null) {
      break missingId;
    }

    id = R.id.nestedScrollView1;
    NestedScrollView nestedScrollView1 = ViewBindings.findChildViewById(rootView, id);
    if (nestedScrollView1 == null) {
      break missingId;
    }

    // The cast assumes the layout's root is a RelativeLayout.
    return new FragmentMenuBinding((RelativeLayout) rootView, list, nestedScrollView1);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
