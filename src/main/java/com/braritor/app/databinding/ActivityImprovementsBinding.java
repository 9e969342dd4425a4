/*
 * Inflates the activity_improvements layout and binds its buttons, text fields, labels, image view
 * and horizontal scroll view to typed final fields under a ConstraintLayout root. inflate builds
 * the tree and passes it to bind, which checks each id in field order. It throws a
 * NullPointerException naming the first id it cannot find and returns a binding only when all of
 * them are present. The field names are the ids with underscores removed and the following letter
 * upper-cased.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class ActivityImprovementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddImage;

  @NonNull
  public final Button btnPostImprovement;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView lblAppSettingsInfo;

  @NonNull
  public final HorizontalScrollView scrollView2;

  @NonNull
  public final LinearLayout suggestionImagesLl;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final EditText txtImprovementBody;

  /**
   * The id is txt_imprvementTitle and the field keeps that spelling, so a search for a differently
   * spelled name finds neither.
   */
  @NonNull
  public final EditText txtImprvementTitle;

  private ActivityImprovementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddImage, @NonNull Button btnPostImprovement,
      @NonNull ImageView imageView2, @NonNull TextView lblAppSettingsInfo,
      @NonNull HorizontalScrollView scrollView2, @NonNull LinearLayout suggestionImagesLl,
      @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull EditText txtImprovementBody, @NonNull EditText txtImprvementTitle) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.btnPostImprovement = btnPostImprovement;
    this.imageView2 = imageView2;
    this.lblAppSettingsInfo = lblAppSettingsInfo;
    this.scrollView2 = scrollView2;
    this.suggestionImagesLl = suggestionImagesLl;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.txtImprovementBody = txtImprovementBody;
    this.txtImprvementTitle = txtImprvementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImprovementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView, after inflation has already
   * run.
   */
  @NonNull
  public static ActivityImprovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_improvements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, but that cast happens only in the return, so a root of
   * another class is detected after every child id has been found.
   */
  @NonNull
  public static ActivityImprovementsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a failure can name the missing view.
    int id;
    missingId: {
      // btn_addImage becomes btnAddImage; every id below is renamed the same way.
      id = R.id.btn_addImage;
      Button btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btn_postImprovement;
      Button btnPostImprovement = ViewBindings.findChildViewById(rootView, id);
      if (btnPostImprovement == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.lbl_app_settings_info;
      TextView lblAppSettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblAppSettingsInfo == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      HorizontalScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // suggestion_images_ll becomes suggestionImagesLl, with only the first letter of each later
      // part upper-cased.
      id = R.id.suggestion_images_ll;
      LinearLayout suggestionImagesLl = ViewBindings.findChildViewById(rootView, id);
      if (suggestionImagesLl == null) {
        break missingId;
      }

      // textView8 and textView9 are looked up one after the other, so if both are missing only
      // textView8 is reported.
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.txt_improvementBody;
      EditText txtImprovementBody = ViewBindings.findChildViewById(rootView, id);
      if (txtImprovementBody == null) {
        break missingId;
      }

      id = R.id.txt_imprvementTitle;
      EditText txtImprvementTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtImprvementTitle == null) {
        break missingId;
      }

      // Reached only when all the looked-up views are non-null; the constructor just stores them.
      return new ActivityImprovementsBinding((ConstraintLayout) rootView, btnAddImage,
          btnPostImprovement, imageView2, lblAppSettingsInfo, scrollView2, suggestionImagesLl,
          textView8, textView9, txtImprovementBody, txtImprvementTitle);
    }
    // The reported name is the id's resource name in package:type/entry form, for example ending
    // in id/txt_improvementBody when that was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
