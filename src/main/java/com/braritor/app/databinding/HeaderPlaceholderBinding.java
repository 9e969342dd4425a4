/*
 * Wraps the FrameLayout root of the header placeholder layout, which has no child views to bind;
 * inflate creates the root, and bind only checks it and casts it.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braritor.app.R;

public final class HeaderPlaceholderBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

private HeaderPlaceholderBinding(@NonNull FrameLayout rootView) {
  this.rootView = rootView;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static HeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static HeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.header_placeholder, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static HeaderPlaceholderBinding bind(@NonNull View rootView) {
  // The only validation in bind, since there are no child ids to look up.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  // Throws ClassCastException if the view passed in is not a FrameLayout.
  return new HeaderPlaceholderBinding((FrameLayout) rootView);
}
}
