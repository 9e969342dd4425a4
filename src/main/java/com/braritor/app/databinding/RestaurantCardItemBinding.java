/*
 * Wraps the restaurant_card_item layout, giving callers typed, final references to its root
 * ConstraintLayout and 26 child views so they can fill a card without their own id lookups. The
 * inflate overloads create the view tree and pass it to bind. Bind fetches each child by id in a
 * fixed order and calls the private constructor only when every one is present. The binding holds
 * no state beyond those references, which all point into the one inflated tree. A missing child
 * ends bind with a NullPointerException naming the first absent id.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class RestaurantCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closed;

  @NonNull
  public final TextView cuisine;

  @NonNull
  public final TextView deliveryInfoLine;

  @NonNull
  public final ImageView halal;

  @NonNull
  public final TextView hasOffersText;

  @NonNull
  public final ImageView img;

  /**
   * Declared as a plain View, so the element with id iv_busy may be of any view class without the
   * assignment in bind failing a cast.
   */
  @NonNull
  public final View ivBusy;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llCustomFields;

  @NonNull
  public final LinearLayout llRestaurantCustom;

  @NonNull
  public final LinearLayout llRestaurantCustom2;

  @NonNull
  public final TextView minOrderLine;

  @NonNull
  public final TextView newRestaurant;

  @NonNull
  public final TextView numOfRatings;

  @NonNull
  public final TextView orders;

  /**
   * The element with id rating must be an AppCompatRatingBar or a subclass, since bind assigns the
   * lookup result to this type.
   */
  @NonNull
  public final AppCompatRatingBar rating;

  @NonNull
  public final ImageView restaurantType;

  @NonNull
  public final LinearLayout status;

  @NonNull
  public final TextView tvCustom1;

  @NonNull
  public final TextView tvCustom2;

  @NonNull
  public final TextView tvCustom3;

  @NonNull
  public final TextView tvCustom4;

  @NonNull
  public final TextView tvCustom5;

  @NonNull
  public final TextView tvCustom6;

  @NonNull
  public final TextView tvVendorName;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already been
   * checked for null.
   */
  private RestaurantCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closed,
      @NonNull TextView cuisine, @NonNull TextView deliveryInfoLine, @NonNull ImageView halal,
      @NonNull TextView hasOffersText, @NonNull ImageView img, @NonNull View ivBusy,
      @NonNull ImageView ivGallery, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llCustomFields, @NonNull LinearLayout llRestaurantCustom,
      @NonNull LinearLayout llRestaurantCustom2, @NonNull TextView minOrderLine,
      @NonNull TextView newRestaurant, @NonNull TextView numOfRatings, @NonNull TextView orders,
      @NonNull AppCompatRatingBar rating, @NonNull ImageView restaurantType,
      @NonNull LinearLayout status, @NonNull TextView tvCustom1, @NonNull TextView tvCustom2,
      @NonNull TextView tvCustom3, @NonNull TextView tvCustom4, @NonNull TextView tvCustom5,
      @NonNull TextView tvCustom6, @NonNull TextView tvVendorName) {
    this.rootView = rootView;
    this.closed = closed;
    this.cuisine = cuisine;
    this.deliveryInfoLine = deliveryInfoLine;
    this.halal = halal;
    this.hasOffersText = hasOffersText;
    this.img = img;
    this.ivBusy = ivBusy;
    this.ivGallery = ivGallery;
    this.linearLayout = linearLayout;
    this.llCustomFields = llCustomFields;
    this.llRestaurantCustom = llRestaurantCustom;
    this.llRestaurantCustom2 = llRestaurantCustom2;
    this.minOrderLine = minOrderLine;
    this.newRestaurant = newRestaurant;
    this.numOfRatings = numOfRatings;
    this.orders = orders;
    this.rating = rating;
    this.restaurantType = restaurantType;
    this.status = status;
    this.tvCustom1 = tvCustom1;
    this.tvCustom2 = tvCustom2;
    this.tvCustom3 = tvCustom3;
    this.tvCustom4 = tvCustom4;
    this.tvCustom5 = tvCustom5;
    this.tvCustom6 = tvCustom6;
    this.tvVendorName = tvVendorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static RestaurantCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card root itself rather than the parent, while a
    // non-null parent still yields matching layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.restaurant_card_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantCardItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is used for the error.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a labeled break leaves id naming exactly the
      // view that was missing; setting it after the lookup would report the previous view's id.
      id = R.id.closed;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id; the result is cast to the declared type on assignment, so a view of another class
      // throws ClassCastException instead of reaching the break.
      ImageView closed = ViewBindings.findChildViewById(rootView, id);
      if (closed == null) {
        // Lookups run in field order and stop at the first failure, so if both closed and
        // tv_vendor_name were absent, only closed would be reported.
        break missingId;
      }

      id = R.id.cuisine;
      TextView cuisine = ViewBindings.findChildViewById(rootView, id);
      if (cuisine == null) {
        break missingId;
      }

      id = R.id.deliveryInfoLine;
      TextView deliveryInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoLine == null) {
        break missingId;
      }

      id = R.id.halal;
      ImageView halal = ViewBindings.findChildViewById(rootView, id);
      if (halal == null) {
        break missingId;
      }

      id = R.id.hasOffersText;
      TextView hasOffersText = ViewBindings.findChildViewById(rootView, id);
      if (hasOffersText == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_busy;
      // Assigned to View, so this lookup can only fail by being null, never by a cast.
      View ivBusy = ViewBindings.findChildViewById(rootView, id);
      if (ivBusy == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_customFields;
      LinearLayout llCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (llCustomFields == null) {
        break missingId;
      }

      id = R.id.ll_restaurant_custom;
      LinearLayout llRestaurantCustom = ViewBindings.findChildViewById(rootView, id);
      if (llRestaurantCustom == null) {
        break missingId;
      }

      id = R.id.ll_restaurant_custom2;
      LinearLayout llRestaurantCustom2 = ViewBindings.findChildViewById(rootView, id);
      if (llRestaurantCustom2 == null) {
        break missingId;
      }

      id = R.id.minOrderLine;
      TextView minOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (minOrderLine == null) {
        break missingId;
      }

      id = R.id.newRestaurant;
      TextView newRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (newRestaurant == null) {
        break missingId;
      }

      id = R.id.numOfRatings;
      TextView numOfRatings = ViewBindings.findChildViewById(rootView, id);
      if (numOfRatings == null) {
        break missingId;
      }

      id = R.id.orders;
      TextView orders = ViewBindings.findChildViewById(rootView, id);
      if (orders == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.restaurant_type;
      ImageView restaurantType = ViewBindings.findChildViewById(rootView, id);
      if (restaurantType == null) {
        break missingId;
      }

      id = R.id.status;
      LinearLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_custom1;
      TextView tvCustom1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom1 == null) {
        break missingId;
      }

      id = R.id.tv_custom2;
      TextView tvCustom2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom2 == null) {
        break missingId;
      }

      id = R.id.tv_custom3;
      TextView tvCustom3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom3 == null) {
        break missingId;
      }

      id = R.id.tv_custom4;
      TextView tvCustom4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom4 == null) {
        break missingId;
      }

      id = R.id.tv_custom5;
      TextView tvCustom5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom5 == null) {
        break missingId;
      }

      id = R.id.tv_custom6;
      TextView tvCustom6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom6 == null) {
        break missingId;
      }

      id = R.id.tv_vendor_name;
      TextView tvVendorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorName == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed; the cast requires the view given to bind to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new RestaurantCardItemBinding((ConstraintLayout) rootView, closed, cuisine,
          deliveryInfoLine, halal, hasOffersText, img, ivBusy, ivGallery, linearLayout,
          llCustomFields, llRestaurantCustom, llRestaurantCustom2, minOrderLine, newRestaurant,
          numOfRatings, orders, rating, restaurantType, status, tvCustom1, tvCustom2, tvCustom3,
          tvCustom4, tvCustom5, tvCustom6, tvVendorName);
    }
    // Runs only after a break, because the block otherwise returns; getResourceName turns the int
    // id into a name such as package:id/tv_custom4, so a missing tv_custom4 yields a message
    // ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the rule that every public field is non-null; code that may bind an
    // incomplete layout has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
