/*
 * Wraps the layout_dialog_loading layout, whose root is a LinearLayout, and exposes its one text
 * view, busyText. The inflate overloads create the view tree and delegate to bind. bind constructs
 * the binding only if the busyText id is found under the root.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class LayoutDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView busyText;

  private LayoutDialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView busyText) {
    this.rootView = rootView;
    this.busyText = busyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the inflated root, not the parent. Attaching is done
    // by addView only when requested.
    View root = inflater.inflate(R.layout.layout_dialog_loading, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. With attachToParent true and a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLoadingBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.busyText;
      TextView busyText = ViewBindings.findChildViewById(rootView, id);
      if (busyText == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new LayoutDialogLoadingBinding((LinearLayout) rootView, busyText);
    }
    // A missing busyText view yields a message ending in ":id/busyText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
