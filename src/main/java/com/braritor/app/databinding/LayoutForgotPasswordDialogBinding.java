/*
 * Wraps the layout_forgot_password_dialog layout, whose root is a RelativeLayout, in typed fields
 * for a description text, an email input container, its edit field and a request button. The
 * inflate overloads create the view tree and pass it to bind. bind resolves the four ids in order
 * and builds the binding only when all are found, so each field is non-null in any instance.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutForgotPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * The field is typed as TextInputLayout, while the editable field is held separately in
   * emailEditText.
   */
  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final Button requestLink;

  private LayoutForgotPasswordDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull TextInputLayout email, @NonNull EditText emailEditText,
      @NonNull Button requestLink) {
    this.rootView = rootView;
    this.description = description;
    this.email = email;
    this.emailEditText = emailEditText;
    this.requestLink = requestLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add the returned root to a container
    // or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets the inflated RelativeLayout root and not the parent.
    View root = inflater.inflate(R.layout.layout_forgot_password_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForgotPasswordDialogBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email;
      // The email and emailEditText ids are looked up independently from the root. If the view
      // found under email is not a TextInputLayout, the generic lookup fails at this assignment
      // with ClassCastException.
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.requestLink;
      Button requestLink = ViewBindings.findChildViewById(rootView, id);
      if (requestLink == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed.
      return new LayoutForgotPasswordDialogBinding((RelativeLayout) rootView, description, email,
          emailEditText, requestLink);
    }
    // With both email and requestLink missing, email is checked first, so the message ends in
    // ":id/email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
