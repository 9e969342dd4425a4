/*
 * Inflates the activity_confirm_phone_number layout and binds its views to typed final fields,
 * using the same inflate-then-bind path and first-missing-id failure as the other bindings. Here
 * the layout's root itself fills the activityConfirmPhoneNumber field, so only the remaining ids
 * are looked up.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityConfirmPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout as rootView, so changes made through either field affect one
   * view.
   */
  @NonNull
  public final RelativeLayout activityConfirmPhoneNumber;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView editPhoneNumber;

  @NonNull
  public final TextView resend;

  @NonNull
  public final LinearLayout resendCodeLayout;

  @NonNull
  public final Button verifyButton;

  @NonNull
  public final TextView verifyMessage;

  /**
   * Receives the root twice, once as rootView and once as activityConfirmPhoneNumber; bind passes
   * the same object for both.
   */
  private ActivityConfirmPhoneNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityConfirmPhoneNumber, @NonNull EditText codeEditText,
      @NonNull TextInputLayout codeInputLayout, @NonNull TextView countDown,
      @NonNull TextView editPhoneNumber, @NonNull TextView resend,
      @NonNull LinearLayout resendCodeLayout, @NonNull Button verifyButton,
      @NonNull TextView verifyMessage) {
    this.rootView = rootView;
    this.activityConfirmPhoneNumber = activityConfirmPhoneNumber;
    this.codeEditText = codeEditText;
    this.codeInputLayout = codeInputLayout;
    this.countDown = countDown;
    this.editPhoneNumber = editPhoneNumber;
    this.resend = resend;
    this.resendCodeLayout = resendCodeLayout;
    this.verifyButton = verifyButton;
    this.verifyMessage = verifyMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only informs the new root's layout parameters, and
    // attaching is left to the check below so that bind gets this layout's root.
    View root = inflater.inflate(R.layout.activity_confirm_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a RelativeLayout, since it is cast before any lookup; a root of
   * another class fails there with a ClassCastException before any id is searched.
   */
  @NonNull
  public static ActivityConfirmPhoneNumberBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a failure can name the missing view.
    int id;
    missingId: {
      // No id lookup for this field: the root is reused because findChildViewById searches only
      // descendants and would not match the root's own id.
      RelativeLayout activityConfirmPhoneNumber = (RelativeLayout) rootView;

      // From here on the checks run in field order, and the first absent id, for example
      // codeEditText before countDown, is the one reported.
      id = R.id.codeEditText;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.codeInputLayout;
      TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.id.countDown;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.editPhoneNumber;
      TextView editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.resendCodeLayout;
      LinearLayout resendCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeLayout == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.verifyMessage;
      TextView verifyMessage = ViewBindings.findChildViewById(rootView, id);
      if (verifyMessage == null) {
        break missingId;
      }

      // The second cast repeats the one already made above and always succeeds once that one has.
      return new ActivityConfirmPhoneNumberBinding((RelativeLayout) rootView,
          activityConfirmPhoneNumber, codeEditText, codeInputLayout, countDown, editPhoneNumber,
          resend, resendCodeLayout, verifyButton, verifyMessage);
    }
    // id here is always one of the child ids, never the root's, because the root is taken without
    // a lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
