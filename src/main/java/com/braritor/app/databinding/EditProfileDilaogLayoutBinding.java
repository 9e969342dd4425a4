/*
 * Gives typed access to the edit-profile dialog layout: a LinearLayout root holding a button and
 * two EditTexts, for full name and phone, each with its TextInputLayout. The inflate overloads
 * inflate the layout and hand the root to bind. bind finds each child by id and fails with the
 * first missing id. bind can also wrap a view inflated elsewhere.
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

public final class EditProfileDilaogLayoutBinding implements ViewBinding {
/**
 * Typed as LinearLayout so that getRoot returns it without a cast at the call site.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final Button editProfile;

@NonNull
public final EditText fullNameEditText;

@NonNull
public final TextInputLayout fullNameInputLayout;

@NonNull
public final EditText phoneEditText;

@NonNull
public final TextInputLayout phoneInputLayout;

private EditProfileDilaogLayoutBinding(@NonNull LinearLayout rootView,
    @NonNull Button editProfile, @NonNull EditText fullNameEditText,
    @NonNull TextInputLayout fullNameInputLayout, @NonNull EditText phoneEditText,
    @NonNull TextInputLayout phoneInputLayout) {
  this.rootView = rootView;
  this.editProfile = editProfile;
  this.fullNameEditText = fullNameEditText;
  this.fullNameInputLayout = fullNameInputLayout;
  this.phoneEditText = phoneEditText;
  this.phoneInputLayout = phoneInputLayout;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static EditProfileDilaogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static EditProfileDilaogLayoutBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater never attaches, so it returns the inflated root; a requested attach happens on
  // the next lines.
  View root = inflater.inflate(R.layout.edit_profile_dilaog_layout, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static EditProfileDilaogLayoutBinding bind(@NonNull View rootView) {
  // Breaks out with the id of the first missing view.
  int id;
  missingId: {
    id = R.id.editProfile;
    // Lookups run in this fixed order, and a break leaves id at the view that failed. For example,
    // a layout without phoneEditText fails after three lookups have succeeded and reports that id.
    Button editProfile = ViewBindings.findChildViewById(rootView, id);
    if (editProfile == null) {
      break missingId;
    }

    id = R.id.fullNameEditText;
    EditText fullNameEditText = ViewBindings.findChildViewById(rootView, id);
    if (fullNameEditText == null) {
      break missingId;
    }

    id = R.id.fullNameInputLayout;
    TextInputLayout fullNameInputLayout = ViewBindings.findChildViewById(rootView, id);
    if (fullNameInputLayout == null) {
      break missingId;
    }

    id = R.id.phoneEditText;
    EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
    if (phoneEditText == null) {
      break missingId;
    }

    id = R.id.phoneInputLayout;
    TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
    if (phoneInputLayout == null) {
      break missingId;
    }

    // The cast requires the layout's root to be a LinearLayout.
    return new EditProfileDilaogLayoutBinding((LinearLayout) rootView, editProfile,
        fullNameEditText, fullNameInputLayout, phoneEditText, phoneInputLayout);
  }
  // Turns the numeric id into its resource name so the exception text names the missing view.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
