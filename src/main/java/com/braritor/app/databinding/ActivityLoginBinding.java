/*
 * Gives typed access to the thirteen required views of the activity_login layout. Both inflate
 * overloads end in bind, which looks up each view beneath the root and builds the binding only
 * when all are found. If any is missing, bind throws an exception naming the first absent id. Here
 * the root ScrollView and activityLogin are separate objects, because activityLogin is found as a
 * descendant rather than taken from the root.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.braritor.app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is never the same object as activityLogin, because bind finds
   * activityLogin only among the root's descendants.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout activityLogin;

  @NonNull
  public final Button btnGoogleLogin;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final LoginButton facebookLogin;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final Button login;

  @NonNull
  public final ImageView loginHeaderImage;

  @NonNull
  public final TextView or;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextView signUp;

  @NonNull
  public final TextView terms;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout activityLogin, @NonNull Button btnGoogleLogin,
      @NonNull EditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull LoginButton facebookLogin, @NonNull TextView forgotPassword, @NonNull Button login,
      @NonNull ImageView loginHeaderImage, @NonNull TextView or, @NonNull EditText passwordEditText,
      @NonNull TextInputLayout passwordInputLayout, @NonNull TextView signUp,
      @NonNull TextView terms) {
    this.rootView = rootView;
    this.activityLogin = activityLogin;
    this.btnGoogleLogin = btnGoogleLogin;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.facebookLogin = facebookLogin;
    this.forgotPassword = forgotPassword;
    this.login = login;
    this.loginHeaderImage = loginHeaderImage;
    this.or = or;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.signUp = signUp;
    this.terms = terms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so a failed bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // No view is taken from the root before the lookups, and activity_login is checked first. So a
    // tree missing it reports activity_login even if other views are missing too.
    missingId: {
      id = R.id.activity_login;
      // findChildViewById looks at the root's children and their descendants, not at the root
      // itself. A root that carries activity_login would therefore not match, and a root that is
      // not a ViewGroup fails this first lookup.
      RelativeLayout activityLogin = ViewBindings.findChildViewById(rootView, id);
      if (activityLogin == null) {
        break missingId;
      }

      // Resource ids here use snake case, such as btn_google_login, while the fields use camel
      // case; the exception message shows the resource form.
      id = R.id.btn_google_login;
      Button btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.facebookLogin;
      LoginButton facebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (facebookLogin == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginHeaderImage;
      ImageView loginHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (loginHeaderImage == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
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

      id = R.id.signUp;
      TextView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, so a root of the wrong type surfaces as
      // ClassCastException only when every required child was found.
      return new ActivityLoginBinding((ScrollView) rootView, activityLogin, btnGoogleLogin,
          emailEditText, emailInputLayout, facebookLogin, forgotPassword, login, loginHeaderImage,
          or, passwordEditText, passwordInputLayout, signUp, terms);
    }
    // For example, if only terms is missing, the message ends in ":id/terms".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
