/*
 * Binds the change_password_dialog layout to typed fields. The layout is a LinearLayout with three
 * edit texts, three TextInputLayouts and a save button. inflate creates the views and hands the
 * root to bind, which resolves the seven children by id in declaration order and wraps them in an
 * immutable binding. Lookup stops at the first id that is not found, and a NullPointerException
 * names it, so a caller never receives a binding with a null field. The fields are plain view
 * references, and the binding itself reads or checks none of the entered text.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ChangePasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText confirmPasswordEditText;

  @NonNull
  public final TextInputLayout confirmPasswordInputLayout;

  @NonNull
  public final EditText currentPasswordEditText;

  @NonNull
  public final TextInputLayout currentPswwrodInputLayout;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final Button savePassword;

  /**
   * Only bind calls this private constructor, so every view it receives has already been checked
   * to be non-null.
   */
  private ChangePasswordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText confirmPasswordEditText,
      @NonNull TextInputLayout confirmPasswordInputLayout,
      @NonNull EditText currentPasswordEditText,
      @NonNull TextInputLayout currentPswwrodInputLayout, @NonNull EditText passwordEditText,
      @NonNull TextInputLayout passwordInputLayout, @NonNull Button savePassword) {
    this.rootView = rootView;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.currentPasswordEditText = currentPasswordEditText;
    this.currentPswwrodInputLayout = currentPswwrodInputLayout;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.savePassword = savePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params. With true, the parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.change_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.confirmPasswordEditText;
      EditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInputLayout;
      // The confirm edit text is checked before this layout, so if both are absent the message
      // names confirmPasswordEditText.
      TextInputLayout confirmPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.currentPasswordEditText;
      EditText currentPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEditText == null) {
        break missingId;
      }

      id = R.id.currentPswwrodInputLayout;
      TextInputLayout currentPswwrodInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPswwrodInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.savePassword;
      Button savePassword = ViewBindings.findChildViewById(rootView, id);
      if (savePassword == null) {
        break missingId;
      }

      // The root is cast here, only after all seven lookups succeed. A root of another type still
      // throws ClassCastException rather than the missing-view error.
      return new ChangePasswordDialogBinding((LinearLayout) rootView, confirmPasswordEditText,
          confirmPasswordInputLayout, currentPasswordEditText, currentPswwrodInputLayout,
          passwordEditText, passwordInputLayout, savePassword);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    // For example, a missing savePassword yields a name ending in id/savePassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
