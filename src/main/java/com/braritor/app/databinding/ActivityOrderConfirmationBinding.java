/*
 * Keeps typed references to the twenty-three child views of the order confirmation layout,
 * together with its ScrollView root. Either inflate overload builds the layout from
 * R.layout.activity_order_confirmation and passes the root to bind, and bind can also be called
 * directly on a root inflated elsewhere. bind resolves every child id in a fixed sequence and
 * stops at the first one that is absent, throwing an exception that names it. A binding is
 * therefore only constructed when all lookups succeed, and no method changes the stored views
 * afterwards.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

/**
 * All fields are final and assigned once by the private constructor, so each binding keeps
 * pointing at the views that bind found under one particular root.
 */
public final class ActivityOrderConfirmationBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that type. The cast runs only after every
   * child lookup, so a root of another type fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field, this is found by id under the root rather than being the root itself.
   * It is a RelativeLayout, not the ScrollView that getRoot returns.
   */
  @NonNull
  public final RelativeLayout activityOrderConfirmation;

  @NonNull
  public final TextView deliveryInfoLine;

  @NonNull
  public final RelativeLayout deliveryTimeLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final Button home;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final RelativeLayout orderNumberLayout;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final RelativeLayout paymentMethodLayout;

  @NonNull
  public final RelativeLayout restaurant;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView thankYou;

  @NonNull
  public final TextView thankYou2;

  @NonNull
  public final RelativeLayout time;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView total;

  @NonNull
  public final RelativeLayout totalLayout;

  @NonNull
  public final RelativeLayout transaction;

  @NonNull
  public final TextView transactionDate;

  @NonNull
  public final TextView transactionTime;

  @NonNull
  public final Button viewOrder;

  private ActivityOrderConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout activityOrderConfirmation, @NonNull TextView deliveryInfoLine,
      @NonNull RelativeLayout deliveryTimeLayout, @NonNull View divider,
      @NonNull ImageView headerImage, @NonNull Button home, @NonNull TextView orderNumber,
      @NonNull RelativeLayout orderNumberLayout, @NonNull TextView paymentMethod,
      @NonNull RelativeLayout paymentMethodLayout, @NonNull RelativeLayout restaurant,
      @NonNull TextView restaurantName, @NonNull TextView text, @NonNull TextView thankYou,
      @NonNull TextView thankYou2, @NonNull RelativeLayout time, @NonNull TextView topText,
      @NonNull TextView total, @NonNull RelativeLayout totalLayout,
      @NonNull RelativeLayout transaction, @NonNull TextView transactionDate,
      @NonNull TextView transactionTime, @NonNull Button viewOrder) {
    this.rootView = rootView;
    this.activityOrderConfirmation = activityOrderConfirmation;
    this.deliveryInfoLine = deliveryInfoLine;
    this.deliveryTimeLayout = deliveryTimeLayout;
    this.divider = divider;
    this.headerImage = headerImage;
    this.home = home;
    this.orderNumber = orderNumber;
    this.orderNumberLayout = orderNumberLayout;
    this.paymentMethod = paymentMethod;
    this.paymentMethodLayout = paymentMethodLayout;
    this.restaurant = restaurant;
    this.restaurantName = restaurantName;
    this.text = text;
    this.thankYou = thankYou;
    this.thankYou2 = thankYou2;
    this.time = time;
    this.topText = topText;
    this.total = total;
    this.totalLayout = totalLayout;
    this.transaction = transaction;
    this.transactionDate = transactionDate;
    this.transactionTime = transactionTime;
    this.viewOrder = viewOrder;
  }

  /**
   * Returns the same ScrollView that was given to bind, for the caller to place on screen or
   * attach.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot to a hierarchy. The
   * root's layout params are not generated from any parent.
   */
  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params unless attachToParent is true. Passing true with a null
   * parent makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root. With true, the inflater
    // would return parent instead, and bind needs the layout root to search.
    View root = inflater.inflate(R.layout.activity_order_confirmation, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the inflated view stays added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderConfirmationBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block with its id left in "id".
    int id;
    // Break target for every failed lookup. Leaving the block by break lands on the error path
    // below, while full success returns from inside it.
    missingId: {
      // id is set before each lookup so the error path reports the exact view that failed. For
      // example, if deliveryInfoLine is absent, the block breaks with id equal to
      // R.id.deliveryInfoLine and the layout found first is simply dropped.
      id = R.id.activity_order_confirmation;
      // The generic result type is inferred from the local's declared class, so a view of another
      // class under this id causes ClassCastException rather than a null.
      RelativeLayout activityOrderConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderConfirmation == null) {
        break missingId;
      }

      id = R.id.deliveryInfoLine;
      TextView deliveryInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoLine == null) {
        break missingId;
      }

      id = R.id.deliveryTimeLayout;
      RelativeLayout deliveryTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.home;
      Button home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderNumberLayout;
      RelativeLayout orderNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberLayout == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.paymentMethodLayout;
      RelativeLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.restaurant;
      RelativeLayout restaurant = ViewBindings.findChildViewById(rootView, id);
      if (restaurant == null) {
        break missingId;
      }

      id = R.id.restaurantName;
      TextView restaurantName = ViewBindings.findChildViewById(rootView, id);
      if (restaurantName == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.thankYou;
      TextView thankYou = ViewBindings.findChildViewById(rootView, id);
      if (thankYou == null) {
        break missingId;
      }

      id = R.id.thankYou2;
      TextView thankYou2 = ViewBindings.findChildViewById(rootView, id);
      if (thankYou2 == null) {
        break missingId;
      }

      id = R.id.time;
      RelativeLayout time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      RelativeLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.transaction;
      RelativeLayout transaction = ViewBindings.findChildViewById(rootView, id);
      if (transaction == null) {
        break missingId;
      }

      id = R.id.transactionDate;
      TextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transactionTime;
      TextView transactionTime = ViewBindings.findChildViewById(rootView, id);
      if (transactionTime == null) {
        break missingId;
      }

      id = R.id.viewOrder;
      Button viewOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewOrder == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null views.
      return new ActivityOrderConfirmationBinding((ScrollView) rootView, activityOrderConfirmation,
          deliveryInfoLine, deliveryTimeLayout, divider, headerImage, home, orderNumber,
          orderNumberLayout, paymentMethod, paymentMethodLayout, restaurant, restaurantName, text,
          thankYou, thankYou2, time, topText, total, totalLayout, transaction, transactionDate,
          transactionTime, viewOrder);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it also escapes from both inflate overloads to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
