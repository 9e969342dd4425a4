/*
 * Wraps the review_row layout, a LinearLayout root with date, rating, reply, title and txt
 * children, as typed final fields. Bind looks the five children up by id in that order and builds
 * the instance only when all are found; the inflate overloads produce the tree and delegate to
 * bind.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class ReviewRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * Typed as the framework RatingBar, so the element with id rating must be a RatingBar or a
   * subclass.
   */
  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txt;

  private ReviewRowBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull RatingBar rating, @NonNull TextView reply, @NonNull TextView title,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.date = date;
    this.rating = rating;
    this.reply = reply;
    this.title = title;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so the returned view is always the row
    // root; it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.review_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is used for the error.
    int id;
    missingId: {
      id = R.id.date;
      // Returns null when nothing under rootView carries this id, which triggers the break with id
      // still set to R.id.date.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a view that is not a LinearLayout.
      return new ReviewRowBinding((LinearLayout) rootView, date, rating, reply, title, txt);
    }
    // Only a break reaches here; a missing reply view, for example, leaves id at R.id.reply, and
    // the message ends with its resource name, package:id/reply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
