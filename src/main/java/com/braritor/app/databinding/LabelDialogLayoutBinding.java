/*
 * Gives typed access to the label dialog layout: a RelativeLayout root with a message TextView, an
 * ok Button, and a title EditText with its TextInputLayout. Callers inflate it through one of the
 * inflate overloads, which end in bind, or wrap an existing view with bind. bind finds the four
 * children by id in a fixed order and builds the binding only if all are present.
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

public final class LabelDialogLayoutBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final TextView dialogMessage;

@NonNull
public final Button ok;

@NonNull
public final EditText titleEditText;

@NonNull
public final TextInputLayout titleInputLayout;

/**
 * Called only after all four lookups in bind have succeeded, so each field is non-null.
 */
private LabelDialogLayoutBinding(@NonNull RelativeLayout rootView,
    @NonNull TextView dialogMessage, @NonNull Button ok, @NonNull EditText titleEditText,
    @NonNull TextInputLayout titleInputLayout) {
  this.rootView = rootView;
  this.dialogMessage = dialogMessage;
  this.ok = ok;
  this.titleEditText = titleEditText;
  this.titleInputLayout = titleInputLayout;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static LabelDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static LabelDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Never attaches through the inflater, so it returns the dialog root rather than parent.
  View root = inflater.inflate(R.layout.label_dialog_layout, parent, false);
  if (attachToParent) {
    // Needs a non-null parent when attachToParent is true.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static LabelDialogLayoutBinding bind(@NonNull View rootView) {
  // Breaks out with the id of the first missing view.
  int id;
  // Lookup order is dialogMessage, ok, titleEditText, titleInputLayout. A layout missing both ok
  // and titleInputLayout reports only ok, because the first break ends the block.
  missingId: {
    id = R.id.dialogMessage;
    TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
    if (dialogMessage == null) {
      break missingId;
    }

    id = R.id.ok;
    Button ok = ViewBindings.findChildViewById(rootView, id);
    if (ok == null) {
      break missingId;
    }

    id = R.id.titleEditText;
    EditText titleEditText = ViewBindings.findChildViewById(rootView, id);
    if (titleEditText == null) {
      break missingId;
    }

    id = R.id.titleInputLayout;
    TextInputLayout titleInputLayout = ViewBindings.findChildViewById(rootView, id);
    if (titleInputLayout == null) {
      break missingId;
    }

    return new LabelDialogLayoutBinding((RelativeLayout) rootView, dialogMessage, ok, titleEditText,
        titleInputLayout);
  }
  // Converts the numeric id left by the break into its resource name for the exception message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
