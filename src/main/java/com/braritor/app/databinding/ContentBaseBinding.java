/*
 * Binds the content_base layout, whose only bound view is its FrameLayout root, exposed both
 * through getRoot and as contentBase. bind does no child lookups; it checks rootView for null and
 * casts it.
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

public final class ContentBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentBase;

  private ContentBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentBase) {
    this.rootView = rootView;
    this.contentBase = contentBase;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBaseBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missingId path, so null is rejected here explicitly with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentBase and the root field end up as the same FrameLayout.
    FrameLayout contentBase = (FrameLayout) rootView;

    return new ContentBaseBinding((FrameLayout) rootView, contentBase);
  }
}
