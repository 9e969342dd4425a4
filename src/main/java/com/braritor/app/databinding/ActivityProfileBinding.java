/*
 * Binds the views of the activity_profile layout to typed fields, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id in a fixed order and fails on the first one absent.
 * Only bind calls the private constructor, so an instance exists only when every field holds a
 * non-null view, and those references never change afterwards.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout EmailLayout;

  /**
   * Holds the same ScrollView object as rootView; bind takes it from the root by a cast instead of
   * a child lookup.
   */
  @NonNull
  public final ScrollView activityProfile;

  @NonNull
  public final TextView addressBook;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final LinearLayout contactNumberLayout;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final LinearLayout fullNameLayout;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final CircleImageView profileHeader;

  @NonNull
  public final ImageView profileHeaderBasic;

  @NonNull
  public final ImageView verified;

  /**
   * Private, so bind is the only way to get an instance, and each child argument has already been
   * null-checked there.
   */
  private ActivityProfileBinding(@NonNull ScrollView rootView, @NonNull LinearLayout EmailLayout,
      @NonNull ScrollView activityProfile, @NonNull TextView addressBook,
      @NonNull TextView changePassword, @NonNull TextView contactNumber,
      @NonNull LinearLayout contactNumberLayout, @NonNull TextView email, @NonNull TextView fullName,
      @NonNull LinearLayout fullNameLayout, @NonNull FrameLayout header,
      @NonNull CircleImageView profileHeader, @NonNull ImageView profileHeaderBasic,
      @NonNull ImageView verified) {
    this.rootView = rootView;
    this.EmailLayout = EmailLayout;
    this.activityProfile = activityProfile;
    this.addressBook = addressBook;
    this.changePassword = changePassword;
    this.contactNumber = contactNumber;
    this.contactNumberLayout = contactNumberLayout;
    this.email = email;
    this.fullName = fullName;
    this.fullNameLayout = fullNameLayout;
    this.header = header;
    this.profileHeader = profileHeader;
    this.profileHeaderBasic = profileHeaderBasic;
    this.verified = verified;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the parent only
    // supplies layout params here and the attach is done explicitly below.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    // Lookups run in field order, so when several views are absent only the first of them in this
    // order is reported.
    missingId: {
      id = R.id.EmailLayout;
      // findChildViewById returns null when no view beneath the root has this id; its result is
      // cast to the target type, so a view with this id but another type throws
      // ClassCastException.
      LinearLayout EmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (EmailLayout == null) {
        break missingId;
      }

      // The root itself is cast rather than searched, so a root that is not a ScrollView throws
      // ClassCastException once the first lookup has passed.
      ScrollView activityProfile = (ScrollView) rootView;

      id = R.id.addressBook;
      TextView addressBook = ViewBindings.findChildViewById(rootView, id);
      if (addressBook == null) {
        break missingId;
      }

      id = R.id.changePassword;
      TextView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.contactNumber;
      TextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.contactNumberLayout;
      LinearLayout contactNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberLayout == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.fullNameLayout;
      LinearLayout fullNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullNameLayout == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.profileHeader;
      CircleImageView profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }

      id = R.id.profileHeaderBasic;
      ImageView profileHeaderBasic = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderBasic == null) {
        break missingId;
      }

      id = R.id.verified;
      ImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is passed both as rootView and as
      // activityProfile.
      return new ActivityProfileBinding((ScrollView) rootView, EmailLayout, activityProfile,
          addressBook, changePassword, contactNumber, contactNumberLayout, email, fullName,
          fullNameLayout, header, profileHeader, profileHeaderBasic, verified);
    }
    // getResourceName turns the numeric id into a package:type/entry name; for example, if the
    // email view is absent the message ends with id/email.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than a null returned, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
