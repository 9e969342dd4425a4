/*
 * Wraps the restaurant listing screen's view tree in one object whose final fields point at each
 * required child view, so callers read views by field instead of looking them up by id. Either
 * inflate method expands R.layout.activity_restaurant_listing and hands the root to bind, which
 * looks up every child by id in a fixed order and only then calls the private constructor. bind
 * can also be called on its own for a view tree that already exists. If any lookup finds nothing,
 * no binding is built and a NullPointerException naming the first missing id is thrown. The root
 * must be a FrameLayout.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;
import com.braritor.app.widget.MultiSwipeRefreshLayout;

/**
 * Generated binding for activity_restaurant_listing.xml.
 */
public final class ActivityRestaurantListingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object as activityRestaurantListing,
   * because bind passes the cast root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public alias of the root, typed as FrameLayout so callers can use FrameLayout methods on it
   * without casting.
   */
  @NonNull
  public final FrameLayout activityRestaurantListing;

  @NonNull
  public final ConstraintLayout clSortDeliveryFee;

  @NonNull
  public final ConstraintLayout clSortDeliveryTime;

  @NonNull
  public final ConstraintLayout clSortHalal;

  @NonNull
  public final ConstraintLayout clSortMinOrder;

  @NonNull
  public final ConstraintLayout clSortRating;

  @NonNull
  public final TextView deliverTime;

  @NonNull
  public final FrameLayout deliveryCheckLay;

  @NonNull
  public final ImageView deliveryTick;

  @NonNull
  public final LinearLayoutCompat filterLay;

  @NonNull
  public final TextView halal;

  @NonNull
  public final FrameLayout halalCheckLay;

  @NonNull
  public final ImageView halalTick;

  @NonNull
  public final ImageView imgDeliveryTime;

  @NonNull
  public final ImageView imgDf;

  @NonNull
  public final ImageView imgDollar1;

  @NonNull
  public final ImageView imgDt;

  @NonNull
  public final ImageView imgStar1;

  @NonNull
  public final TextView minOrderLine;

  @NonNull
  public final TextView order;

  @NonNull
  public final FrameLayout orderCheckLay;

  @NonNull
  public final ImageView orderTick;

  /**
   * Typed as plain View, so bind accepts any view class with this id and callers get only View
   * methods.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final TextView rating;

  @NonNull
  public final FrameLayout ratingCheckLay;

  @NonNull
  public final ImageView ratingTick;

  @NonNull
  public final RecyclerView restaurantList;

  @NonNull
  public final TextView sort;

  @NonNull
  public final MultiSwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final FrameLayout timeCheckLay;

  @NonNull
  public final ImageView timeTick;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the constructor just stores the references and checks nothing itself.
   */
  private ActivityRestaurantListingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityRestaurantListing,
      @NonNull ConstraintLayout clSortDeliveryFee, @NonNull ConstraintLayout clSortDeliveryTime,
      @NonNull ConstraintLayout clSortHalal, @NonNull ConstraintLayout clSortMinOrder,
      @NonNull ConstraintLayout clSortRating, @NonNull TextView deliverTime,
      @NonNull FrameLayout deliveryCheckLay, @NonNull ImageView deliveryTick,
      @NonNull LinearLayoutCompat filterLay, @NonNull TextView halal,
      @NonNull FrameLayout halalCheckLay, @NonNull ImageView halalTick,
      @NonNull ImageView imgDeliveryTime, @NonNull ImageView imgDf, @NonNull ImageView imgDollar1,
      @NonNull ImageView imgDt, @NonNull ImageView imgStar1, @NonNull TextView minOrderLine,
      @NonNull TextView order, @NonNull FrameLayout orderCheckLay, @NonNull ImageView orderTick,
      @NonNull View overlay, @NonNull TextView rating, @NonNull FrameLayout ratingCheckLay,
      @NonNull ImageView ratingTick, @NonNull RecyclerView restaurantList, @NonNull TextView sort,
      @NonNull MultiSwipeRefreshLayout swipeToRefresh, @NonNull FrameLayout timeCheckLay,
      @NonNull ImageView timeTick) {
    this.rootView = rootView;
    this.activityRestaurantListing = activityRestaurantListing;
    this.clSortDeliveryFee = clSortDeliveryFee;
    this.clSortDeliveryTime = clSortDeliveryTime;
    this.clSortHalal = clSortHalal;
    this.clSortMinOrder = clSortMinOrder;
    this.clSortRating = clSortRating;
    this.deliverTime = deliverTime;
    this.deliveryCheckLay = deliveryCheckLay;
    this.deliveryTick = deliveryTick;
    this.filterLay = filterLay;
    this.halal = halal;
    this.halalCheckLay = halalCheckLay;
    this.halalTick = halalTick;
    this.imgDeliveryTime = imgDeliveryTime;
    this.imgDf = imgDf;
    this.imgDollar1 = imgDollar1;
    this.imgDt = imgDt;
    this.imgStar1 = imgStar1;
    this.minOrderLine = minOrderLine;
    this.order = order;
    this.orderCheckLay = orderCheckLay;
    this.orderTick = orderTick;
    this.overlay = overlay;
    this.rating = rating;
    this.ratingCheckLay = ratingCheckLay;
    this.ratingTick = ratingTick;
    this.restaurantList = restaurantList;
    this.sort = sort;
    this.swipeToRefresh = swipeToRefresh;
    this.timeCheckLay = timeCheckLay;
    this.timeTick = timeTick;
  }

  /**
   * Returns the outermost view of the layout, narrowed to FrameLayout by a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller decides where getRoot() goes.
   */
  @NonNull
  public static ActivityRestaurantListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are built for that
   * parent's type; the inflater is always told not to attach. Attaching by hand with addView keeps
   * root pointing at the inflated layout, because inflating with attach set to true would return
   * the parent instead. With attachToParent true the parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityRestaurantListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_restaurant_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether it was inflated here or elsewhere. Each
   * required child is fetched with ViewBindings.findChildViewById, which returns null when no
   * descendant has the id; a null result leaves the labelled block with id still holding that
   * lookup's id.
   */
  @NonNull
  public static ActivityRestaurantListingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block is a single failure exit: each successful lookup falls through to the
    // next, and only the final return leaves the block normally. Reaching the code after the block
    // therefore always means id holds the id of a missing view.
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than with the missing-view message.
      final FrameLayout activityRestaurantListing = (FrameLayout) rootView;

      // Lookups run in this fixed order, and only the first absent view in that order is reported.
      // For example, if both halal and rating are missing, the error names halal, because halal is
      // looked up first.
      id = R.id.cl_sort_delivery_fee;
      // The result type is inferred from the variable, so a view with this id but a different
      // class fails here with ClassCastException instead of returning null.
      ConstraintLayout clSortDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (clSortDeliveryFee == null) {
        break missingId;
      }

      id = R.id.cl_sort_delivery_time;
      ConstraintLayout clSortDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (clSortDeliveryTime == null) {
        break missingId;
      }

      id = R.id.cl_sort_halal;
      ConstraintLayout clSortHalal = ViewBindings.findChildViewById(rootView, id);
      if (clSortHalal == null) {
        break missingId;
      }

      id = R.id.cl_sort_min_order;
      ConstraintLayout clSortMinOrder = ViewBindings.findChildViewById(rootView, id);
      if (clSortMinOrder == null) {
        break missingId;
      }

      id = R.id.cl_sort_rating;
      ConstraintLayout clSortRating = ViewBindings.findChildViewById(rootView, id);
      if (clSortRating == null) {
        break missingId;
      }

      id = R.id.deliver_time;
      TextView deliverTime = ViewBindings.findChildViewById(rootView, id);
      if (deliverTime == null) {
        break missingId;
      }

      id = R.id.delivery_check_lay;
      FrameLayout deliveryCheckLay = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCheckLay == null) {
        break missingId;
      }

      id = R.id.delivery_tick;
      ImageView deliveryTick = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTick == null) {
        break missingId;
      }

      id = R.id.filter_lay;
      LinearLayoutCompat filterLay = ViewBindings.findChildViewById(rootView, id);
      if (filterLay == null) {
        break missingId;
      }

      id = R.id.halal;
      TextView halal = ViewBindings.findChildViewById(rootView, id);
      if (halal == null) {
        break missingId;
      }

      id = R.id.halal_check_lay;
      FrameLayout halalCheckLay = ViewBindings.findChildViewById(rootView, id);
      if (halalCheckLay == null) {
        break missingId;
      }

      id = R.id.halal_tick;
      ImageView halalTick = ViewBindings.findChildViewById(rootView, id);
      if (halalTick == null) {
        break missingId;
      }

      id = R.id.img_delivery_time;
      ImageView imgDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (imgDeliveryTime == null) {
        break missingId;
      }

      id = R.id.img_df;
      ImageView imgDf = ViewBindings.findChildViewById(rootView, id);
      if (imgDf == null) {
        break missingId;
      }

      id = R.id.img_dollar1;
      ImageView imgDollar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDollar1 == null) {
        break missingId;
      }

      id = R.id.img_dt;
      ImageView imgDt = ViewBindings.findChildViewById(rootView, id);
      if (imgDt == null) {
        break missingId;
      }

      id = R.id.img_star1;
      ImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }

      id = R.id.minOrderLine;
      TextView minOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (minOrderLine == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.order_check_lay;
      FrameLayout orderCheckLay = ViewBindings.findChildViewById(rootView, id);
      if (orderCheckLay == null) {
        break missingId;
      }

      id = R.id.order_tick;
      ImageView orderTick = ViewBindings.findChildViewById(rootView, id);
      if (orderTick == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_check_lay;
      FrameLayout ratingCheckLay = ViewBindings.findChildViewById(rootView, id);
      if (ratingCheckLay == null) {
        break missingId;
      }

      id = R.id.rating_tick;
      ImageView ratingTick = ViewBindings.findChildViewById(rootView, id);
      if (ratingTick == null) {
        break missingId;
      }

      id = R.id.restaurant_list;
      RecyclerView restaurantList = ViewBindings.findChildViewById(rootView, id);
      if (restaurantList == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      MultiSwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.time_check_lay;
      FrameLayout timeCheckLay = ViewBindings.findChildViewById(rootView, id);
      if (timeCheckLay == null) {
        break missingId;
      }

      id = R.id.time_tick;
      ImageView timeTick = ViewBindings.findChildViewById(rootView, id);
      if (timeTick == null) {
        break missingId;
      }

      // Reached only when all 30 lookups found a view. The root is passed twice, once for the
      // private rootView and once for the public alias.
      return new ActivityRestaurantListingBinding((FrameLayout) rootView, activityRestaurantListing,
          clSortDeliveryFee, clSortDeliveryTime, clSortHalal, clSortMinOrder, clSortRating,
          deliverTime, deliveryCheckLay, deliveryTick, filterLay, halal, halalCheckLay, halalTick,
          imgDeliveryTime, imgDf, imgDollar1, imgDt, imgStar1, minOrderLine, order, orderCheckLay,
          orderTick, overlay, rating, ratingCheckLay, ratingTick, restaurantList, sort,
          swipeToRefresh, timeCheckLay, timeTick);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a number. If the id has no entry in these resources,
    // Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers that want
    // to handle a failed bind must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
