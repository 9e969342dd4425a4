/*
 * Binds the basket layout, which has a RelativeLayout root, giving callers typed access to the
 * basket list, the add and checkout buttons, and the fee, subtotal, minimum order and discount
 * views. inflate produces the view tree and passes it to bind, which resolves nineteen child views
 * one after another. bind stops with an exception naming the first identifier it cannot find, and
 * otherwise builds the instance through the private constructor. Every public field is marked
 * non-null because an instance exists only when all lookups have succeeded.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class ActivityBasketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final RelativeLayout activityBasket;

  @NonNull
  public final Button addItem;

  @NonNull
  public final RecyclerView basketList;

  @NonNull
  public final Button checkOut;

  @NonNull
  public final CardView cvBasketPreCheckout;

  @NonNull
  public final TextView deliveryFeeAmountId;

  @NonNull
  public final TextView deliveryFeeAmountId2;

  @NonNull
  public final TextView deliveryFeeId;

  @NonNull
  public final TextView deliveryFeeId2;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LinearLayout infoSection;

  @NonNull
  public final LinearLayout infoSection2;

  @NonNull
  public final LinearLayout llDiscountInfo;

  @NonNull
  public final LinearLayout minimumOrderLayout;

  @NonNull
  public final TextView minimumOrderPrice;

  @NonNull
  public final TextView subtotalAmountId;

  @NonNull
  public final TextView subtotalId;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvDiscountBasketText;

  /**
   * Takes twenty views in the same order as the call at the end of bind. Adding a view means
   * updating the field, this parameter list, the assignment and that call together, or the values
   * shift into the wrong fields.
   */
  private ActivityBasketBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityBasket, @NonNull Button addItem,
      @NonNull RecyclerView basketList, @NonNull Button checkOut,
      @NonNull CardView cvBasketPreCheckout, @NonNull TextView deliveryFeeAmountId,
      @NonNull TextView deliveryFeeAmountId2, @NonNull TextView deliveryFeeId,
      @NonNull TextView deliveryFeeId2, @NonNull RelativeLayout footerLayout,
      @NonNull LinearLayout infoSection, @NonNull LinearLayout infoSection2,
      @NonNull LinearLayout llDiscountInfo, @NonNull LinearLayout minimumOrderLayout,
      @NonNull TextView minimumOrderPrice, @NonNull TextView subtotalAmountId,
      @NonNull TextView subtotalId, @NonNull TextView tvDiscountAmount,
      @NonNull TextView tvDiscountBasketText) {
    this.rootView = rootView;
    this.activityBasket = activityBasket;
    this.addItem = addItem;
    this.basketList = basketList;
    this.checkOut = checkOut;
    this.cvBasketPreCheckout = cvBasketPreCheckout;
    this.deliveryFeeAmountId = deliveryFeeAmountId;
    this.deliveryFeeAmountId2 = deliveryFeeAmountId2;
    this.deliveryFeeId = deliveryFeeId;
    this.deliveryFeeId2 = deliveryFeeId2;
    this.footerLayout = footerLayout;
    this.infoSection = infoSection;
    this.infoSection2 = infoSection2;
    this.llDiscountInfo = llDiscountInfo;
    this.minimumOrderLayout = minimumOrderLayout;
    this.minimumOrderPrice = minimumOrderPrice;
    this.subtotalAmountId = subtotalAmountId;
    this.subtotalId = subtotalId;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountBasketText = tvDiscountBasketText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, which is the view to install or attach when
    // the caller chose not to attach during inflate.
    return rootView;
  }

  @NonNull
  public static ActivityBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout attributes are not resolved
    // against a container until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and the addView below attaches instead when
    // requested. A true flag therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast throws ClassCastException if the given root is not a RelativeLayout, before any
      // child is checked.
      RelativeLayout activityBasket = (RelativeLayout) rootView;

      // Each step sets id before looking up the view, so a break always carries the identifier of
      // the lookup that just returned null.
      id = R.id.addItem;
      Button addItem = ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.basketList;
      RecyclerView basketList = ViewBindings.findChildViewById(rootView, id);
      if (basketList == null) {
        break missingId;
      }

      id = R.id.checkOut;
      Button checkOut = ViewBindings.findChildViewById(rootView, id);
      if (checkOut == null) {
        break missingId;
      }

      id = R.id.cv_basket_pre_checkout;
      CardView cvBasketPreCheckout = ViewBindings.findChildViewById(rootView, id);
      if (cvBasketPreCheckout == null) {
        break missingId;
      }

      id = R.id.deliveryFeeAmountId;
      TextView deliveryFeeAmountId = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeAmountId == null) {
        break missingId;
      }

      // deliveryFeeAmountId2 is a separate identifier from deliveryFeeAmountId, and both must be
      // present. Finding one does not satisfy the other.
      id = R.id.deliveryFeeAmountId2;
      TextView deliveryFeeAmountId2 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeAmountId2 == null) {
        break missingId;
      }

      id = R.id.deliveryFeeId;
      TextView deliveryFeeId = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeId == null) {
        break missingId;
      }

      id = R.id.deliveryFeeId2;
      TextView deliveryFeeId2 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeId2 == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.infoSection;
      LinearLayout infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }

      id = R.id.infoSection2;
      LinearLayout infoSection2 = ViewBindings.findChildViewById(rootView, id);
      if (infoSection2 == null) {
        break missingId;
      }

      // From this point the checks follow the remaining identifiers in the same order as the
      // constructor's parameters, and that order decides which name is reported when several views
      // are missing.
      id = R.id.ll_discount_info;
      LinearLayout llDiscountInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountInfo == null) {
        break missingId;
      }

      id = R.id.minimumOrderLayout;
      LinearLayout minimumOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (minimumOrderLayout == null) {
        break missingId;
      }

      id = R.id.minimumOrderPrice;
      TextView minimumOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (minimumOrderPrice == null) {
        break missingId;
      }

      id = R.id.subtotalAmountId;
      TextView subtotalAmountId = ViewBindings.findChildViewById(rootView, id);
      if (subtotalAmountId == null) {
        break missingId;
      }

      id = R.id.subtotalId;
      TextView subtotalId = ViewBindings.findChildViewById(rootView, id);
      if (subtotalId == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_basket_text;
      TextView tvDiscountBasketText = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountBasketText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view, so every argument here is
      // non-null, as the constructor's annotations require.
      return new ActivityBasketBinding((RelativeLayout) rootView, activityBasket, addItem,
          basketList, checkOut, cvBasketPreCheckout, deliveryFeeAmountId, deliveryFeeAmountId2,
          deliveryFeeId, deliveryFeeId2, footerLayout, infoSection, infoSection2, llDiscountInfo,
          minimumOrderLayout, minimumOrderPrice, subtotalAmountId, subtotalId, tvDiscountAmount,
          tvDiscountBasketText);
    }
    // id still holds the identifier whose lookup failed. For example, a layout lacking checkOut
    // breaks with id equal to R.id.checkOut, and the exception text ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
