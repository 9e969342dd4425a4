/*
 * Inflates the activity_check_out layout and resolves its descendant views by id into typed, final
 * public fields, so callers reach each view without their own lookups or casts. Callers either
 * call inflate, which builds the view tree and then hands it to bind, or call bind directly on a
 * tree that already exists. bind checks the ids in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException that names it. The private constructor runs only
 * after every lookup has succeeded, so no view field of a returned binding is null.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCheckOutBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to RelativeLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityCheckOut;

  @NonNull
  public final TextView addUserNewAddress;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final TextView deliveryAmount;

  @NonNull
  public final TextView deliveryInfoLine;

  @NonNull
  public final EditText deliveryNoteEditText;

  @NonNull
  public final TextInputLayout deliveryNoteInputLayout;

  @NonNull
  public final LinearLayout deliveryTimeLayout;

  @NonNull
  public final TextView gstLabel;

  @NonNull
  public final LinearLayout gstLayout;

  @NonNull
  public final Button placeOrder;

  @NonNull
  public final EditText promotionCodeEditText;

  @NonNull
  public final TextInputLayout promotionCodeInputLayout;

  @NonNull
  public final LinearLayout promotionCodeLayout;

  @NonNull
  public final RadioButton radioButtonCash;

  @NonNull
  public final RadioButton radioButtonOnline;

  @NonNull
  public final Button redeemButton;

  @NonNull
  public final RadioGroup rgPaymentMethod;

  @NonNull
  public final TextView subTotalAmount;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalWithGSTAmount;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvDiscountText;

  @NonNull
  public final ProgressBar voucherProgress;

  @NonNull
  public final LinearLayout voucherView;

  /**
   * Private, so only bind can create an instance, and only after each looked-up view has passed
   * its null check; it stores the references and does no lookup of its own.
   */
  private ActivityCheckOutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityCheckOut, @NonNull TextView addUserNewAddress,
      @NonNull RecyclerView addressList, @NonNull TextView deliveryAmount,
      @NonNull TextView deliveryInfoLine, @NonNull EditText deliveryNoteEditText,
      @NonNull TextInputLayout deliveryNoteInputLayout, @NonNull LinearLayout deliveryTimeLayout,
      @NonNull TextView gstLabel, @NonNull LinearLayout gstLayout, @NonNull Button placeOrder,
      @NonNull EditText promotionCodeEditText, @NonNull TextInputLayout promotionCodeInputLayout,
      @NonNull LinearLayout promotionCodeLayout, @NonNull RadioButton radioButtonCash,
      @NonNull RadioButton radioButtonOnline, @NonNull Button redeemButton,
      @NonNull RadioGroup rgPaymentMethod, @NonNull TextView subTotalAmount,
      @NonNull TextView totalAmount, @NonNull TextView totalWithGSTAmount,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvDiscountText,
      @NonNull ProgressBar voucherProgress, @NonNull LinearLayout voucherView) {
    this.rootView = rootView;
    this.activityCheckOut = activityCheckOut;
    this.addUserNewAddress = addUserNewAddress;
    this.addressList = addressList;
    this.deliveryAmount = deliveryAmount;
    this.deliveryInfoLine = deliveryInfoLine;
    this.deliveryNoteEditText = deliveryNoteEditText;
    this.deliveryNoteInputLayout = deliveryNoteInputLayout;
    this.deliveryTimeLayout = deliveryTimeLayout;
    this.gstLabel = gstLabel;
    this.gstLayout = gstLayout;
    this.placeOrder = placeOrder;
    this.promotionCodeEditText = promotionCodeEditText;
    this.promotionCodeInputLayout = promotionCodeInputLayout;
    this.promotionCodeLayout = promotionCodeLayout;
    this.radioButtonCash = radioButtonCash;
    this.radioButtonOnline = radioButtonOnline;
    this.redeemButton = redeemButton;
    this.rgPaymentMethod = rgPaymentMethod;
    this.subTotalAmount = subTotalAmount;
    this.totalAmount = totalAmount;
    this.totalWithGSTAmount = totalWithGSTAmount;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountText = tvDiscountText;
    this.voucherProgress = voucherProgress;
    this.voucherView = voucherView;
  }

  /**
   * Returns the RelativeLayout passed to bind; the narrower return type lets callers use it
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the returned
   * root is detached and its layout parameters are not resolved against any parent.
   */
  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is then called on
   * it; if it is false, parent may be null and only informs the inflater's layout parameters.
   */
  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because LayoutInflater would otherwise
    // return the parent instead of the new root, and bind needs this layout's root.
    View root = inflater.inflate(R.layout.activity_check_out, parent, false);
    // Attaching happens here, before bind, so a missing id throws after the tree has already been
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants carry every id below with a matching view
   * class; a view of another class at an id fails with a ClassCastException at its local
   * assignment.
   */
  @NonNull
  public static ActivityCheckOutBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a failure can name the missing view.
    int id;
    // A failed check breaks out past the return to the throw below, so the throw is reached only
    // with id holding the first missing view's id; a full pass returns from inside the block.
    missingId: {
      // This id is searched among the root's descendants, and ViewBindings.findChildViewById does
      // not match the view it is called on, so activity_check_out must be a child and not the root
      // itself.
      id = R.id.activity_check_out;
      LinearLayout activityCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (activityCheckOut == null) {
        break missingId;
      }

      id = R.id.addUserNewAddress;
      TextView addUserNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (addUserNewAddress == null) {
        break missingId;
      }

      id = R.id.addressList;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.deliveryAmount;
      TextView deliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAmount == null) {
        break missingId;
      }

      id = R.id.deliveryInfoLine;
      TextView deliveryInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoLine == null) {
        break missingId;
      }

      id = R.id.deliveryNoteEditText;
      EditText deliveryNoteEditText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNoteEditText == null) {
        break missingId;
      }

      id = R.id.deliveryNoteInputLayout;
      TextInputLayout deliveryNoteInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNoteInputLayout == null) {
        break missingId;
      }

      id = R.id.deliveryTimeLayout;
      LinearLayout deliveryTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeLayout == null) {
        break missingId;
      }

      // Checks run in field order and only the earliest gap is reported: with both gstLabel and
      // placeOrder absent, this check breaks first and placeOrder is never searched.
      id = R.id.gstLabel;
      TextView gstLabel = ViewBindings.findChildViewById(rootView, id);
      if (gstLabel == null) {
        break missingId;
      }

      id = R.id.gstLayout;
      LinearLayout gstLayout = ViewBindings.findChildViewById(rootView, id);
      if (gstLayout == null) {
        break missingId;
      }

      id = R.id.placeOrder;
      Button placeOrder = ViewBindings.findChildViewById(rootView, id);
      if (placeOrder == null) {
        break missingId;
      }

      id = R.id.promotionCodeEditText;
      EditText promotionCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (promotionCodeEditText == null) {
        break missingId;
      }

      id = R.id.promotionCodeInputLayout;
      TextInputLayout promotionCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.promotionCodeLayout;
      LinearLayout promotionCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionCodeLayout == null) {
        break missingId;
      }

      id = R.id.radioButtonCash;
      RadioButton radioButtonCash = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCash == null) {
        break missingId;
      }

      id = R.id.radioButtonOnline;
      RadioButton radioButtonOnline = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOnline == null) {
        break missingId;
      }

      id = R.id.redeemButton;
      Button redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      // The id rg_paymentMethod is stored in the field rgPaymentMethod, so a search for the field
      // name will not find the id.
      id = R.id.rg_paymentMethod;
      RadioGroup rgPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rgPaymentMethod == null) {
        break missingId;
      }

      id = R.id.subTotalAmount;
      TextView subTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (subTotalAmount == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.totalWithGSTAmount;
      TextView totalWithGSTAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalWithGSTAmount == null) {
        break missingId;
      }

      // Likewise tv_discountAmount and tv_discount_text become tvDiscountAmount and
      // tvDiscountText.
      id = R.id.tv_discountAmount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_text;
      TextView tvDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountText == null) {
        break missingId;
      }

      id = R.id.voucherProgress;
      ProgressBar voucherProgress = ViewBindings.findChildViewById(rootView, id);
      if (voucherProgress == null) {
        break missingId;
      }

      id = R.id.voucherView;
      LinearLayout voucherView = ViewBindings.findChildViewById(rootView, id);
      if (voucherView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; if the layout root is not a
      // RelativeLayout, this cast throws only after all the child lookups have run.
      return new ActivityCheckOutBinding((RelativeLayout) rootView, activityCheckOut,
          addUserNewAddress, addressList, deliveryAmount, deliveryInfoLine, deliveryNoteEditText,
          deliveryNoteInputLayout, deliveryTimeLayout, gstLabel, gstLayout, placeOrder,
          promotionCodeEditText, promotionCodeInputLayout, promotionCodeLayout, radioButtonCash,
          radioButtonOnline, redeemButton, rgPaymentMethod, subTotalAmount, totalAmount,
          totalWithGSTAmount, tvDiscountAmount, tvDiscountText, voucherProgress, voucherView);
    }
    // getResourceName gives the full package:type/entry name, so a failure at the last check names
    // an entry ending in id/voucherView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller gets a binding that lacks a view; the
    // message carries the resource name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
