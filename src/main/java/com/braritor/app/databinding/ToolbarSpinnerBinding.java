/*
 * Binds the toolbar_spinner layout, whose entire tree is one Spinner, so getRoot() and
 * statesSpinner are the same object. inflate creates it unattached and adds it to the parent only
 * on request before calling bind.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braritor.app.R;

public final class ToolbarSpinnerBinding implements ViewBinding {
  @NonNull
  private final Spinner rootView;

  @NonNull
  public final Spinner statesSpinner;

  private ToolbarSpinnerBinding(@NonNull Spinner rootView, @NonNull Spinner statesSpinner) {
    this.rootView = rootView;
    this.statesSpinner = statesSpinner;
  }

  @Override
  @NonNull
  public Spinner getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSpinnerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the spinner; a root of another type throws
    // ClassCastException.
    Spinner statesSpinner = (Spinner) rootView;

    return new ToolbarSpinnerBinding((Spinner) rootView, statesSpinner);
  }
}
