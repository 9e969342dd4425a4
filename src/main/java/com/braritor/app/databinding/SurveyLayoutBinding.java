/*
 * Binds the survey_layout tree: a LinearLayout root and five children, namely a divider, the
 * survey icon, the submit button, its containing layout and the survey RecyclerView. Callers
 * either inflate the layout, optionally attaching it to a parent, or pass an existing root to
 * bind. bind resolves each child by id in a fixed order and either returns a binding holding every
 * reference or throws, naming the first id it could not find.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class SurveyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icSurvey;

  @NonNull
  public final Button submit;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final RecyclerView surveyList;

  private SurveyLayoutBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView icSurvey, @NonNull Button submit, @NonNull LinearLayout submitLayout,
      @NonNull RecyclerView surveyList) {
    this.rootView = rootView;
    this.divider = divider;
    this.icSurvey = icSurvey;
    this.submit = submit;
    this.submitLayout = submitLayout;
    this.surveyList = surveyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as divider, ic_survey, submit, submitLayout, surveyList, and id is reassigned
    // before each one. A null therefore stops on the first absent view: a layout lacking both
    // submit and surveyList reports R.id.submit.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ic_survey;
      ImageView icSurvey = ViewBindings.findChildViewById(rootView, id);
      if (icSurvey == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submitLayout;
      LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.surveyList;
      RecyclerView surveyList = ViewBindings.findChildViewById(rootView, id);
      if (surveyList == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view message.
      return new SurveyLayoutBinding((LinearLayout) rootView, divider, icSurvey, submit,
          submitLayout, surveyList);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
