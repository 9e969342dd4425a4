/*
 * Holds typed references to thirty-one child views of the order details layout under a ScrollView
 * root: buttons, text views, linear and relative layouts, a CardView, an ImageView and a
 * RecyclerView. inflate builds R.layout.activity_order_details and hands its root to bind, which
 * resolves each id in turn and throws on the first one that is absent, naming it. Only a fully
 * resolved set reaches the private constructor, so no field of a built binding is null. The class
 * sets no text, listeners or adapters; callers fill the views through the public fields.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

/**
 * Fields are final and set once, so one binding belongs to exactly one inflated root. Inflating
 * again yields a new binding with new views.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * bind casts to ScrollView only after all children are found, so a root of a different type
   * fails at that point and not earlier.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addressDetails;

  /**
   * Field names are camel-case forms of the layout ids. This one comes from R.id.btn_cancel_order,
   * just as btnRateRestaurant, btnReorder, cvImageLay, llActions, orderRestaurantCard and
   * tvVendorName come from their snake-case ids.
   */
  @NonNull
  public final Button btnCancelOrder;

  @NonNull
  public final Button btnRateRestaurant;

  @NonNull
  public final Button btnReorder;

  @NonNull
  public final LinearLayout contentsLayout;

  @NonNull
  public final CardView cvImageLay;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView delivery;

  @NonNull
  public final TextView deliveryInfoLine;

  @NonNull
  public final TextView gstLabel;

  @NonNull
  public final TextView gstValue;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final LinearLayout orderNumberLayout;

  @NonNull
  public final RelativeLayout orderRestaurantCard;

  /**
   * Only located here. bind sets no adapter or layout manager on it, so the caller has to do so
   * before it can show rows.
   */
  @NonNull
  public final RecyclerView orderSummaryList;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView promoCode;

  @NonNull
  public final LinearLayout promoCodeLayout;

  @NonNull
  public final TextView reasonLabel;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final TextView reasonValue;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView subTotal;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvVendorName;

  private ActivityOrderDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView addressDetails, @NonNull Button btnCancelOrder,
      @NonNull Button btnRateRestaurant, @NonNull Button btnReorder,
      @NonNull LinearLayout contentsLayout, @NonNull CardView cvImageLay, @NonNull TextView date,
      @NonNull LinearLayout dateLayout, @NonNull TextView delivery,
      @NonNull TextView deliveryInfoLine, @NonNull TextView gstLabel, @NonNull TextView gstValue,
      @NonNull ImageView image, @NonNull LinearLayout llActions, @NonNull TextView orderNumber,
      @NonNull LinearLayout orderNumberLayout, @NonNull RelativeLayout orderRestaurantCard,
      @NonNull RecyclerView orderSummaryList, @NonNull TextView paymentMethod,
      @NonNull TextView promoCode, @NonNull LinearLayout promoCodeLayout,
      @NonNull TextView reasonLabel, @NonNull LinearLayout reasonLayout,
      @NonNull TextView reasonValue, @NonNull TextView status, @NonNull LinearLayout statusLayout,
      @NonNull TextView subTotal, @NonNull TextView time, @NonNull LinearLayout timeLayout,
      @NonNull TextView total, @NonNull TextView tvVendorName) {
    // Assignments copy references, so the binding and the view hierarchy share the same view
    // objects. Changes made through a field show on screen directly.
    this.rootView = rootView;
    this.addressDetails = addressDetails;
    this.btnCancelOrder = btnCancelOrder;
    this.btnRateRestaurant = btnRateRestaurant;
    this.btnReorder = btnReorder;
    this.contentsLayout = contentsLayout;
    this.cvImageLay = cvImageLay;
    this.date = date;
    this.dateLayout = dateLayout;
    this.delivery = delivery;
    this.deliveryInfoLine = deliveryInfoLine;
    this.gstLabel = gstLabel;
    this.gstValue = gstValue;
    this.image = image;
    this.llActions = llActions;
    this.orderNumber = orderNumber;
    this.orderNumberLayout = orderNumberLayout;
    this.orderRestaurantCard = orderRestaurantCard;
    this.orderSummaryList = orderSummaryList;
    this.paymentMethod = paymentMethod;
    this.promoCode = promoCode;
    this.promoCodeLayout = promoCodeLayout;
    this.reasonLabel = reasonLabel;
    this.reasonLayout = reasonLayout;
    this.reasonValue = reasonValue;
    this.status = status;
    this.statusLayout = statusLayout;
    this.subTotal = subTotal;
    this.time = time;
    this.timeLayout = timeLayout;
    this.total = total;
    this.tvVendorName = tvVendorName;
  }

  /**
   * Returns the root handed to bind, typed as ScrollView rather than View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach. The caller must add getRoot to a hierarchy, for
   * example as an activity's content view.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, layout params are generated for the parent's type even when
   * attachToParent is false. attachToParent set to true needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent because with true the inflater returns parent,
    // not the layout root that bind must search.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so a bind failure leaves the inflated view already inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, as long as it is a ScrollView holding views for all thirty-one
   * ids.
   */
  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block with its id left in "id".
    int id;
    // Label for the shared failure exit. Each break skips the remaining lookups and the return,
    // continuing at the resource-name step.
    missingId: {
      // id is written before each lookup so that after a break it still names the view that
      // failed. For example, when only reasonValue is missing, twenty-three lookups succeed, id is
      // R.id.reasonValue, and the earlier results are discarded.
      id = R.id.addressDetails;
      // findChildViewById is generic, and the TextView type comes from the assignment. A view of
      // another class under this id raises ClassCastException instead of triggering the break.
      TextView addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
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

      id = R.id.contentsLayout;
      LinearLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsLayout == null) {
        break missingId;
      }

      id = R.id.cv_image_lay;
      CardView cvImageLay = ViewBindings.findChildViewById(rootView, id);
      if (cvImageLay == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.delivery;
      TextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.deliveryInfoLine;
      TextView deliveryInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoLine == null) {
        break missingId;
      }

      id = R.id.gstLabel;
      TextView gstLabel = ViewBindings.findChildViewById(rootView, id);
      if (gstLabel == null) {
        break missingId;
      }

      id = R.id.gstValue;
      TextView gstValue = ViewBindings.findChildViewById(rootView, id);
      if (gstValue == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderNumberLayout;
      LinearLayout orderNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberLayout == null) {
        break missingId;
      }

      id = R.id.order_restaurant_card;
      RelativeLayout orderRestaurantCard = ViewBindings.findChildViewById(rootView, id);
      if (orderRestaurantCard == null) {
        break missingId;
      }

      id = R.id.orderSummaryList;
      RecyclerView orderSummaryList = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryList == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.promoCode;
      TextView promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.promoCodeLayout;
      LinearLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.reasonLabel;
      TextView reasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (reasonLabel == null) {
        break missingId;
      }

      id = R.id.reasonLayout;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.reasonValue;
      TextView reasonValue = ViewBindings.findChildViewById(rootView, id);
      if (reasonValue == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.subTotal;
      TextView subTotal = ViewBindings.findChildViewById(rootView, id);
      if (subTotal == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_vendor_name;
      TextView tvVendorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorName == null) {
        break missingId;
      }

      // Runs only when every lookup returned a view. The argument order must match the
      // constructor's parameter order, since many arguments share a type and a swap would still
      // compile.
      return new ActivityOrderDetailsBinding((ScrollView) rootView, addressDetails, btnCancelOrder,
          btnRateRestaurant, btnReorder, contentsLayout, cvImageLay, date, dateLayout, delivery,
          deliveryInfoLine, gstLabel, gstValue, image, llActions, orderNumber, orderNumberLayout,
          orderRestaurantCard, orderSummaryList, paymentMethod, promoCode, promoCodeLayout,
          reasonLabel, reasonLayout, reasonValue, status, statusLayout, subTotal, time, timeLayout,
          total, tvVendorName);
    }
    // getResourceName turns the int id into package:id/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of both inflate overloads, and no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
