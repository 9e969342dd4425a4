/*
 * Binds the activity_occasion layout: a ConstraintLayout root with an image, two text views and
 * two views kept as plain View. bind looks up the required views beneath the root in order and
 * throws on the first missing id. parentView is the root itself, cast partway through the
 * sequence. Both inflate overloads end in bind.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class ActivityOccasionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView occasionImage;

  @NonNull
  public final TextView occasionText;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView tvSkipOccasion1;

  /**
   * vProgress and vProgressc are typed as plain View, so any view class under v_progress or
   * v_progressc satisfies bind, and callers must cast to reach subclass methods.
   */
  @NonNull
  public final View vProgress;

  @NonNull
  public final View vProgressc;

  /**
   * Private; only bind calls it, once all five lookups have returned non-null views.
   */
  private ActivityOccasionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView occasionImage, @NonNull TextView occasionText,
      @NonNull ConstraintLayout parentView, @NonNull TextView tvSkipOccasion1,
      @NonNull View vProgress, @NonNull View vProgressc) {
    this.rootView = rootView;
    this.occasionImage = occasionImage;
    this.occasionText = occasionText;
    this.parentView = parentView;
    this.tvSkipOccasion1 = tvSkipOccasion1;
    this.vProgress = vProgress;
    this.vProgressc = vProgressc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOccasionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOccasionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_occasion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOccasionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.occasionImage;
      ImageView occasionImage = ViewBindings.findChildViewById(rootView, id);
      if (occasionImage == null) {
        break missingId;
      }

      id = R.id.occasionText;
      TextView occasionText = ViewBindings.findChildViewById(rootView, id);
      if (occasionText == null) {
        break missingId;
      }

      // The root cast sits after two lookups. With a wrong root type and a missing occasionImage
      // or occasionText, the missing-view exception is thrown first, never the ClassCastException.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      // The resource id is tv_skip_occasion1 while the field is tvSkipOccasion1; the error message
      // uses the resource form.
      id = R.id.tv_skip_occasion1;
      TextView tvSkipOccasion1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipOccasion1 == null) {
        break missingId;
      }

      id = R.id.v_progress;
      View vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.v_progressc;
      View vProgressc = ViewBindings.findChildViewById(rootView, id);
      if (vProgressc == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as parentView.
      return new ActivityOccasionBinding((ConstraintLayout) rootView, occasionImage, occasionText,
          parentView, tvSkipOccasion1, vProgress, vProgressc);
    }
    // For example, a missing vProgressc gives a message ending in ":id/v_progressc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
