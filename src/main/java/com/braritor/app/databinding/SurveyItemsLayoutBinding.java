/*
 * Wraps the inflated survey_items_layout tree, whose root must be a LinearLayout, and keeps a
 * direct reference to its surveyItemName text view. Both inflate overloads build the tree
 * unattached, add it to the parent only on request, then pass it to bind, which finds the child by
 * id and either builds the binding or throws.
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

public final class SurveyItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView surveyItemName;

  private SurveyItemsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView surveyItemName) {
    this.rootView = rootView;
    this.surveyItemName = surveyItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach false and added by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.survey_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyItemsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup the break leaves id holding the missing view's id, which the code after
    // the block turns into the exception message.
    missingId: {
      id = R.id.surveyItemName;
      TextView surveyItemName = ViewBindings.findChildViewById(rootView, id);
      if (surveyItemName == null) {
        break missingId;
      }

      return new SurveyItemsLayoutBinding((LinearLayout) rootView, surveyItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
