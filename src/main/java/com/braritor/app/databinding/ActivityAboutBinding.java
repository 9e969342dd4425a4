/*
 * Binds the about screen's layout to typed fields: inflate builds the view tree from
 * R.layout.activity_about and hands its root to bind, which looks up each child by id and fails at
 * once if one is absent. The binding holds only references to the views, so callers read and
 * change them through its fields and show getRoot().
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutBody;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final LinearLayout activityAbout;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView termsOfUse;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutBody,
      @NonNull TextView aboutUs, @NonNull LinearLayout activityAbout, @NonNull TextView contactUs,
      @NonNull TextView privacyPolicy, @NonNull TextView termsOfUse) {
    this.rootView = rootView;
    this.aboutBody = aboutBody;
    this.aboutUs = aboutUs;
    this.activityAbout = activityAbout;
    this.contactUs = contactUs;
    this.privacyPolicy = privacyPolicy;
    this.termsOfUse = termsOfUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs, while the parent still supplies layout parameters. When attachToParent is
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view and
    // skips the return, reaching the throw below.
    missingId: {
      id = R.id.aboutBody;
      TextView aboutBody = ViewBindings.findChildViewById(rootView, id);
      if (aboutBody == null) {
        break missingId;
      }

      id = R.id.about_us;
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      // activityAbout needs no lookup because it is the root itself, so the root must be a
      // LinearLayout or the cast throws ClassCastException.
      LinearLayout activityAbout = (LinearLayout) rootView;

      id = R.id.contact_us;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, aboutBody, aboutUs, activityAbout,
          contactUs, privacyPolicy, termsOfUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
