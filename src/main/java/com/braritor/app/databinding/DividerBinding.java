/*
 * Wraps the single view of the divider layout, which is both the binding's root and its divider
 * field; inflate creates that view, and bind wraps one that already exists.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braritor.app.R;

public final class DividerBinding implements ViewBinding {
@NonNull
private final View rootView;

@NonNull
public final View divider;

private DividerBinding(@NonNull View rootView, @NonNull View divider) {
  this.rootView = rootView;
  this.divider = divider;
}

@Override
@NonNull
public View getRoot() {
  return rootView;
}

@NonNull
public static DividerBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DividerBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.divider, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DividerBinding bind(@NonNull View rootView) {
  // bind does no id lookup, so this explicit check is its only guard against a null view.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  // The layout has no child to find: the root view itself is the divider, so both fields hold the
  // same reference.
  View divider = rootView;

  return new DividerBinding(rootView, divider);
}
}
