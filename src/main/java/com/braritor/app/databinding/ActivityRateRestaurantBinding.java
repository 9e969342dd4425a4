/*
 * Binds the views of the activity_rate_restaurant layout to typed fields: a RatingBar, two
 * EditTexts, two TextInputLayouts, two Buttons, a TextView and a LinearLayout beneath a ScrollView
 * root. The inflate overloads build the tree and pass its root to bind. bind looks up nine
 * children by id and either returns a fully populated binding or throws, naming the first absent
 * view.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRateRestaurantBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Unlike the root, this LinearLayout is found beneath the ScrollView root by its own id, so it
   * is a different object from rootView.
   */
  @NonNull
  public final LinearLayout activityRateRestaurant;

  @NonNull
  public final Button btnGenReview;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final TextInputLayout commentInputLayout;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final Button sendReview;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final TextInputLayout titleInputLayout;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ActivityRateRestaurantBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout activityRateRestaurant, @NonNull Button btnGenReview,
      @NonNull EditText commentEditText, @NonNull TextInputLayout commentInputLayout,
      @NonNull RatingBar rating, @NonNull TextView restaurantName, @NonNull Button sendReview,
      @NonNull EditText titleEditText, @NonNull TextInputLayout titleInputLayout) {
    this.rootView = rootView;
    this.activityRateRestaurant = activityRateRestaurant;
    this.btnGenReview = btnGenReview;
    this.commentEditText = commentEditText;
    this.commentInputLayout = commentInputLayout;
    this.rating = rating;
    this.restaurantName = restaurantName;
    this.sendReview = sendReview;
    this.titleEditText = titleEditText;
    this.titleInputLayout = titleInputLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params and the attach below
    // stays under this method's control.
    View root = inflater.inflate(R.layout.activity_rate_restaurant, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateRestaurantBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    // Lookups run in field order, so only the first absent view in this order is reported even if
    // several are missing.
    missingId: {
      // Field names are camelCase forms of the id entries, so this field is looked up under
      // activity_rate_restaurant, while commentEditText below uses its name unchanged.
      id = R.id.activity_rate_restaurant;
      LinearLayout activityRateRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (activityRateRestaurant == null) {
        break missingId;
      }

      id = R.id.btn_gen_review;
      Button btnGenReview = ViewBindings.findChildViewById(rootView, id);
      if (btnGenReview == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentInputLayout;
      TextInputLayout commentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentInputLayout == null) {
        break missingId;
      }

      id = R.id.rating;
      // A view found under this id but of another type fails the implicit cast with
      // ClassCastException instead of taking the missing-view path.
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.restaurantName;
      TextView restaurantName = ViewBindings.findChildViewById(rootView, id);
      if (restaurantName == null) {
        break missingId;
      }

      id = R.id.sendReview;
      Button sendReview = ViewBindings.findChildViewById(rootView, id);
      if (sendReview == null) {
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

      // The root is cast to ScrollView only here, after all nine lookups succeeded, so a root of
      // another type fails with ClassCastException rather than the missing-view exception.
      return new ActivityRateRestaurantBinding((ScrollView) rootView, activityRateRestaurant,
          btnGenReview, commentEditText, commentInputLayout, rating, restaurantName, sendReview,
          titleEditText, titleInputLayout);
    }
    // For example, if no view has the id rating, getResourceName yields a package:id/rating name
    // and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never holds a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
