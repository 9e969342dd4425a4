/*
 * Binds the views of the layout_my_orders layout, whose root is a ConstraintLayout, to sixteen
 * typed public fields. The inflate overloads create the tree and hand its root to bind. bind looks
 * up each id in a fixed order, stops at the first one it cannot find and raises an error naming
 * that id. When every lookup succeeds it passes all views to the private constructor, so an
 * existing instance never holds a null field.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class LayoutMyOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the other three button fields are bound to the snake_case ids
   * btn_call_restaurant, btn_cancel_order, btn_rate_restaurant and btn_reorder.
   */
  @NonNull
  public final Button btnCallRestaurant;

  @NonNull
  public final Button btnCancelOrder;

  @NonNull
  public final Button btnRateRestaurant;

  @NonNull
  public final Button btnReorder;

  /**
   * This field is bound to id cv_image_lay and is typed as a plain LinearLayout, while
   * llOldOrderImgs uses LinearLayoutCompat. The declared type decides which cast each lookup
   * performs.
   */
  @NonNull
  public final LinearLayout cvImageLay;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  /**
   * imgMeal1, imgMeal2 and imgMeal3 are three separate image views bound to ids img_meal1,
   * img_meal2 and img_meal3. Each one must exist in the layout.
   */
  @NonNull
  public final ImageView imgMeal1;

  @NonNull
  public final ImageView imgMeal2;

  @NonNull
  public final ImageView imgMeal3;

  @NonNull
  public final LinearLayoutCompat llOldOrderImgs;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textView11;

  /**
   * This field is bound to id tv_old_order_cost, and tvVendorName below is bound to
   * tv_vendor_name.
   */
  @NonNull
  public final TextView tvOldOrderCost;

  @NonNull
  public final TextView tvVendorName;

  private LayoutMyOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCallRestaurant, @NonNull Button btnCancelOrder,
      @NonNull Button btnRateRestaurant, @NonNull Button btnReorder, @NonNull LinearLayout cvImageLay,
      @NonNull TextView date, @NonNull ImageView image, @NonNull ImageView imgMeal1,
      @NonNull ImageView imgMeal2, @NonNull ImageView imgMeal3,
      @NonNull LinearLayoutCompat llOldOrderImgs, @NonNull TextView orderNumber,
      @NonNull TextView status, @NonNull TextView textView11, @NonNull TextView tvOldOrderCost,
      @NonNull TextView tvVendorName) {
    this.rootView = rootView;
    this.btnCallRestaurant = btnCallRestaurant;
    this.btnCancelOrder = btnCancelOrder;
    this.btnRateRestaurant = btnRateRestaurant;
    this.btnReorder = btnReorder;
    this.cvImageLay = cvImageLay;
    this.date = date;
    this.image = image;
    this.imgMeal1 = imgMeal1;
    this.imgMeal2 = imgMeal2;
    this.imgMeal3 = imgMeal3;
    this.llOldOrderImgs = llOldOrderImgs;
    this.orderNumber = orderNumber;
    this.status = status;
    this.textView11 = textView11;
    this.tvOldOrderCost = tvOldOrderCost;
    this.tvVendorName = tvVendorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the ConstraintLayout root itself, while a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_my_orders, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, and no binding is
      // created.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyOrdersBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      // Each lookup below first records its id and then breaks out on null, so the thrown message
      // always names the failing id. If btn_reorder and status are both absent, btn_reorder is
      // reported because it is checked earlier.
      id = R.id.btn_call_restaurant;
      Button btnCallRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (btnCallRestaurant == null) {
        break missingId;
      }

      id = R.id.btn_cancel_order;
      Button btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_rate_restaurant;
      Button btnRateRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (btnRateRestaurant == null) {
        break missingId;
      }

      id = R.id.btn_reorder;
      Button btnReorder = ViewBindings.findChildViewById(rootView, id);
      if (btnReorder == null) {
        break missingId;
      }

      id = R.id.cv_image_lay;
      LinearLayout cvImageLay = ViewBindings.findChildViewById(rootView, id);
      if (cvImageLay == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_meal1;
      ImageView imgMeal1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMeal1 == null) {
        break missingId;
      }

      id = R.id.img_meal2;
      ImageView imgMeal2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMeal2 == null) {
        break missingId;
      }

      id = R.id.img_meal3;
      ImageView imgMeal3 = ViewBindings.findChildViewById(rootView, id);
      if (imgMeal3 == null) {
        break missingId;
      }

      id = R.id.ll_old_order_imgs;
      // The generic lookup casts at this assignment. A view with id ll_old_order_imgs that is not
      // a LinearLayoutCompat therefore throws ClassCastException here, not the missing-view error.
      LinearLayoutCompat llOldOrderImgs = ViewBindings.findChildViewById(rootView, id);
      if (llOldOrderImgs == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_old_order_cost;
      TextView tvOldOrderCost = ViewBindings.findChildViewById(rootView, id);
      if (tvOldOrderCost == null) {
        break missingId;
      }

      id = R.id.tv_vendor_name;
      TextView tvVendorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all sixteen lookups pass. A root of
      // another class then fails with ClassCastException.
      return new LayoutMyOrdersBinding((ConstraintLayout) rootView, btnCallRestaurant,
          btnCancelOrder, btnRateRestaurant, btnReorder, cvImageLay, date, image, imgMeal1,
          imgMeal2, imgMeal3, llOldOrderImgs, orderNumber, status, textView11, tvOldOrderCost,
          tvVendorName);
    }
    // Reached only through a break, with id still holding the last attempted lookup. A missing
    // tv_vendor_name view gives a message ending in ":id/tv_vendor_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
