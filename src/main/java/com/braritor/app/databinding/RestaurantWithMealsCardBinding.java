/*
 * Wraps the restaurant_with_meals_card layout, exposing its root ConstraintLayout and 20 child
 * views as typed final fields, including nested cards, constraint sections and a RecyclerView.
 * Inflating goes through inflate, which hands the tree to bind. Bind fetches the children by id
 * one after another and calls the private constructor only when none is missing. Views inside
 * nested containers such as cardView are reached directly from the root, since each lookup
 * searches the whole subtree. A missing child stops bind with a NullPointerException that names
 * the first absent id.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class RestaurantWithMealsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSw;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clVendorSection;

  @NonNull
  public final CardView cvSearchResult;

  @NonNull
  public final CardView cvVendorPerformance;

  @NonNull
  public final ImageView imgNotHalal;

  @NonNull
  public final ImageView imgVendor;

  @NonNull
  public final ImageView imgVendorType;

  /**
   * Typed as plain View, so any view class with id iv_busy passes bind's assignment.
   */
  @NonNull
  public final View ivBusy;

  @NonNull
  public final ImageView ivClosed;

  @NonNull
  public final ImageView ivGallery;

  /**
   * Only the RecyclerView reference is kept; no adapter or layout manager is set anywhere in this
   * binding, so its rows must be supplied by the caller.
   */
  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvCuisines;

  @NonNull
  public final TextView tvDeliveryInfo1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPerformance;

  @NonNull
  public final TextView tvVendorItemsLabel;

  /**
   * bind assigns the v_rating_stars lookup to this type, so that element must be an
   * AppCompatRatingBar or a subclass.
   */
  @NonNull
  public final AppCompatRatingBar vRatingStars;

  /**
   * Private, so instances come only from bind, after all 20 child lookups returned non-null views.
   */
  private RestaurantWithMealsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSw, @NonNull CardView cardView, @NonNull ConstraintLayout clStatus,
      @NonNull ConstraintLayout clVendorSection, @NonNull CardView cvSearchResult,
      @NonNull CardView cvVendorPerformance, @NonNull ImageView imgNotHalal,
      @NonNull ImageView imgVendor, @NonNull ImageView imgVendorType, @NonNull View ivBusy,
      @NonNull ImageView ivClosed, @NonNull ImageView ivGallery, @NonNull RecyclerView rv2,
      @NonNull TextView textView13, @NonNull TextView tvCuisines, @NonNull TextView tvDeliveryInfo1,
      @NonNull TextView tvName, @NonNull TextView tvPerformance,
      @NonNull TextView tvVendorItemsLabel, @NonNull AppCompatRatingBar vRatingStars) {
    this.rootView = rootView;
    this.btnSw = btnSw;
    this.cardView = cardView;
    this.clStatus = clStatus;
    this.clVendorSection = clVendorSection;
    this.cvSearchResult = cvSearchResult;
    this.cvVendorPerformance = cvVendorPerformance;
    this.imgNotHalal = imgNotHalal;
    this.imgVendor = imgVendor;
    this.imgVendorType = imgVendorType;
    this.ivBusy = ivBusy;
    this.ivClosed = ivClosed;
    this.ivGallery = ivGallery;
    this.rv2 = rv2;
    this.textView13 = textView13;
    this.tvCuisines = tvCuisines;
    this.tvDeliveryInfo1 = tvDeliveryInfo1;
    this.tvName = tvName;
    this.tvPerformance = tvPerformance;
    this.tvVendorItemsLabel = tvVendorItemsLabel;
    this.vRatingStars = vRatingStars;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout rather than View, so callers need no cast for layout-specific
    // calls.
    return rootView;
  }

  @NonNull
  public static RestaurantWithMealsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantWithMealsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card root rather than the parent, while a given
    // parent still shapes its layout params; attaching happens on the next line when asked.
    View root = inflater.inflate(R.layout.restaurant_with_meals_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantWithMealsCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is used for the error.
    int id;
    missingId: {
      // Each id is written before its lookup, so a break leaves id holding the missing view's id;
      // because the block's first statement assigns it, id is also definitely assigned after the
      // block.
      id = R.id.btn_sw;
      // A view of the wrong class under this id throws ClassCastException at the assignment rather
      // than being treated as missing.
      ImageView btnSw = ViewBindings.findChildViewById(rootView, id);
      if (btnSw == null) {
        // Checks stop at the first null, so if btn_sw and rv2 were both missing, only btn_sw would
        // be named.
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_status;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.cl_vendor_section;
      ConstraintLayout clVendorSection = ViewBindings.findChildViewById(rootView, id);
      if (clVendorSection == null) {
        break missingId;
      }

      id = R.id.cv_searchResult;
      CardView cvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchResult == null) {
        break missingId;
      }

      id = R.id.cv_vendor_performance;
      CardView cvVendorPerformance = ViewBindings.findChildViewById(rootView, id);
      if (cvVendorPerformance == null) {
        break missingId;
      }

      id = R.id.img_NotHalal;
      ImageView imgNotHalal = ViewBindings.findChildViewById(rootView, id);
      if (imgNotHalal == null) {
        break missingId;
      }

      id = R.id.img_vendor;
      ImageView imgVendor = ViewBindings.findChildViewById(rootView, id);
      if (imgVendor == null) {
        break missingId;
      }

      id = R.id.img_vendorType;
      ImageView imgVendorType = ViewBindings.findChildViewById(rootView, id);
      if (imgVendorType == null) {
        break missingId;
      }

      id = R.id.iv_busy;
      View ivBusy = ViewBindings.findChildViewById(rootView, id);
      if (ivBusy == null) {
        break missingId;
      }

      id = R.id.iv_closed;
      ImageView ivClosed = ViewBindings.findChildViewById(rootView, id);
      if (ivClosed == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tv_cuisines;
      TextView tvCuisines = ViewBindings.findChildViewById(rootView, id);
      if (tvCuisines == null) {
        break missingId;
      }

      id = R.id.tv_delivery_info1;
      TextView tvDeliveryInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_performance;
      TextView tvPerformance = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformance == null) {
        break missingId;
      }

      id = R.id.tv_vendor_items_label;
      TextView tvVendorItemsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorItemsLabel == null) {
        break missingId;
      }

      id = R.id.v_rating_stars;
      AppCompatRatingBar vRatingStars = ViewBindings.findChildViewById(rootView, id);
      if (vRatingStars == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the view
      // passed to bind is not a ConstraintLayout.
      return new RestaurantWithMealsCardBinding((ConstraintLayout) rootView, btnSw, cardView,
          clStatus, clVendorSection, cvSearchResult, cvVendorPerformance, imgNotHalal, imgVendor,
          imgVendorType, ivBusy, ivClosed, ivGallery, rv2, textView13, tvCuisines, tvDeliveryInfo1,
          tvName, tvPerformance, tvVendorItemsLabel, vRatingStars);
    }
    // Reached only via a break; getResourceName converts the int id to a name such as
    // package:id/tv_name, so a missing tv_name yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
