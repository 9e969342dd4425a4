/*
 * Holds a title TextView and a txt TextView inside the FrameLayout root of the info list item
 * layout. Both inflate overloads end in bind, which looks the two views up by id, title first, and
 * throws on the first one missing.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class InfoListItemBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final TextView title;

@NonNull
public final TextView txt;

private InfoListItemBinding(@NonNull FrameLayout rootView, @NonNull TextView title,
    @NonNull TextView txt) {
  this.rootView = rootView;
  this.title = title;
  this.txt = txt;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static InfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates detached with no parent, so the caller must add the root to a container.
  return inflate(inflater, null, false);
}

@NonNull
public static InfoListItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.info_list_item, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static InfoListItemBinding bind(@NonNull View rootView) {
  // Breaks out with the id of the first missing view.
  int id;
  missingId: {
    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }

    // Reached only after title was found, so a failure here reports txt.
    id = R.id.txt;
    TextView txt = ViewBindings.findChildViewById(rootView, id);
    if (txt == null) {
      break missingId;
    }

    // The root must be a FrameLayout for this cast to succeed.
    return new InfoListItemBinding((FrameLayout) rootView, title, txt);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
