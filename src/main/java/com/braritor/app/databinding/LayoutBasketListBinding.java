/*
 * Binds the views of the layout_basket_list layout to typed public fields. The inflate overloads
 * create the tree and delegate to bind. bind checks seventeen ids one after another and builds the
 * binding through the private constructor only if all are found, so no instance ever holds a null
 * view. The constructor's only job is to store its arguments. Callers that already have an
 * inflated row, for example one being reused, can skip inflation and call bind on that row.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class LayoutBasketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name does not match the id spelling: it is bound to the view with id cv_itemImage.
   */
  @NonNull
  public final CardView cvItemImage;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView endTag;

  @NonNull
  public final TextView itemAddOns;

  @NonNull
  public final TextView itemAddOnsPrice;

  @NonNull
  public final TextView itemAddOnsRM;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNote;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemPriceId;

  @NonNull
  public final TextView itemQuantityId;

  @NonNull
  public final TextView itemTotalId;

  /**
   * The field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * This field is bound to the view with id order_actions.
   */
  @NonNull
  public final LinearLayout orderActions;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView trash;

  private LayoutBasketListBinding(@NonNull LinearLayout rootView, @NonNull CardView cvItemImage,
      @NonNull ImageView edit, @NonNull TextView endTag, @NonNull TextView itemAddOns,
      @NonNull TextView itemAddOnsPrice, @NonNull TextView itemAddOnsRM,
      @NonNull ImageView itemImage, @NonNull TextView itemName, @NonNull TextView itemNote,
      @NonNull TextView itemPrice, @NonNull TextView itemPriceId, @NonNull TextView itemQuantityId,
      @NonNull TextView itemTotalId, @NonNull View line, @NonNull LinearLayout orderActions,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView trash) {
    this.rootView = rootView;
    this.cvItemImage = cvItemImage;
    this.edit = edit;
    this.endTag = endTag;
    this.itemAddOns = itemAddOns;
    this.itemAddOnsPrice = itemAddOnsPrice;
    this.itemAddOnsRM = itemAddOnsRM;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemNote = itemNote;
    this.itemPrice = itemPrice;
    this.itemPriceId = itemPriceId;
    this.itemQuantityId = itemQuantityId;
    this.itemTotalId = itemTotalId;
    this.line = line;
    this.orderActions = orderActions;
    this.relativeLayout = relativeLayout;
    this.trash = trash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBasketListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // and no parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBasketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated root, which bind requires, rather
    // than the parent. A non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_basket_list, parent, false);
    if (attachToParent) {
      // This line requires a non-null parent whenever attachToParent is true. Otherwise
      // NullPointerException is thrown before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBasketListBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first null. If both itemNote and trash
      // are absent, only itemNote is reported.
      id = R.id.cv_itemImage;
      // findChildViewById is generic, so a view whose class does not match the declared type shows
      // up as a ClassCastException at this assignment, not as a missing id.
      CardView cvItemImage = ViewBindings.findChildViewById(rootView, id);
      if (cvItemImage == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.endTag;
      TextView endTag = ViewBindings.findChildViewById(rootView, id);
      if (endTag == null) {
        break missingId;
      }

      id = R.id.itemAddOns;
      TextView itemAddOns = ViewBindings.findChildViewById(rootView, id);
      if (itemAddOns == null) {
        break missingId;
      }

      id = R.id.itemAddOnsPrice;
      TextView itemAddOnsPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemAddOnsPrice == null) {
        break missingId;
      }

      id = R.id.itemAddOnsRM;
      TextView itemAddOnsRM = ViewBindings.findChildViewById(rootView, id);
      if (itemAddOnsRM == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemNote;
      TextView itemNote = ViewBindings.findChildViewById(rootView, id);
      if (itemNote == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemPriceId;
      TextView itemPriceId = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceId == null) {
        break missingId;
      }

      id = R.id.itemQuantityId;
      TextView itemQuantityId = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantityId == null) {
        break missingId;
      }

      id = R.id.itemTotalId;
      TextView itemTotalId = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalId == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.order_actions;
      LinearLayout orderActions = ViewBindings.findChildViewById(rootView, id);
      if (orderActions == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.trash;
      ImageView trash = ViewBindings.findChildViewById(rootView, id);
      if (trash == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seventeen lookups succeed. A root of any
      // other class therefore fails with ClassCastException, not with the missing-view message.
      return new LayoutBasketListBinding((LinearLayout) rootView, cvItemImage, edit, endTag,
          itemAddOns, itemAddOnsPrice, itemAddOnsRM, itemImage, itemName, itemNote, itemPrice,
          itemPriceId, itemQuantityId, itemTotalId, line, orderActions, relativeLayout, trash);
    }
    // This runs only after a break and uses the id recorded just before the failing lookup. For a
    // missing order_actions view the message ends in ":id/order_actions".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException carrying the resource name, so a layout
    // missing a required view fails at bind time, not on later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
