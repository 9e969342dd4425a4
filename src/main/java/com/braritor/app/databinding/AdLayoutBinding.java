/*
 * Binds the ad_layout layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each required child by id, casts the root to
 * ConstraintLayout and builds one immutable binding that holds all of them. Callers read the
 * public final fields and getRoot, and the binding keeps no other state. If any required child is
 * absent, bind throws a NullPointerException naming that id's resource instead of returning a
 * partly filled binding.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class AdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdClose;

  @NonNull
  public final Button btnAdNegative;

  @NonNull
  public final Button btnAdPositive;

  /**
   * Holds the same object as rootView, because bind takes it by casting the root rather than by
   * looking up an id.
   */
  @NonNull
  public final ConstraintLayout clroot;

  @NonNull
  public final CardView cvAd1;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final LinearLayoutCompat llAd;

  private AdLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdClose,
      @NonNull Button btnAdNegative, @NonNull Button btnAdPositive,
      @NonNull ConstraintLayout clroot, @NonNull CardView cvAd1, @NonNull ImageView imgAd,
      @NonNull LinearLayoutCompat llAd) {
    this.rootView = rootView;
    this.btnAdClose = btnAdClose;
    this.btnAdNegative = btnAdNegative;
    this.btnAdPositive = btnAdPositive;
    this.clroot = clroot;
    this.cvAd1 = cvAd1;
    this.imgAd = imgAd;
    this.llAd = llAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_ad_close;
      Button btnAdClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAdClose == null) {
        break missingId;
      }

      id = R.id.btn_ad_negative;
      Button btnAdNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnAdNegative == null) {
        break missingId;
      }

      id = R.id.btn_ad_positive;
      Button btnAdPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnAdPositive == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException even when the later children are present.
      ConstraintLayout clroot = (ConstraintLayout) rootView;

      id = R.id.cv_ad1;
      CardView cvAd1 = ViewBindings.findChildViewById(rootView, id);
      if (cvAd1 == null) {
        break missingId;
      }

      id = R.id.img_ad;
      ImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayoutCompat llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      return new AdLayoutBinding((ConstraintLayout) rootView, btnAdClose, btnAdNegative,
          btnAdPositive, clroot, cvAd1, imgAd, llAd);
    }
    // id still holds the last id assigned before the break. For example, if btn_ad_negative is
    // absent the message names it and not btn_ad_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
