/*
 * Wraps the layout_bottom_info layout, whose root is a ConstraintLayout, and exposes its single
 * child view, btnClose. The inflate overloads create the tree and pass it to bind. bind looks up
 * btn_close and builds the binding only when it is found.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class LayoutBottomInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  private LayoutBottomInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout's own root, and the parent, when given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_bottom_info, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomInfoBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes ClassCastException at this cast.
      return new LayoutBottomInfoBinding((ConstraintLayout) rootView, btnClose);
    }
    // A missing btn_close view produces a message ending in ":id/btn_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
