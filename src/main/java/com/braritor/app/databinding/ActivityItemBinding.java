/*
 * Holds typed references to the views of the activity_item layout, so callers reach them without
 * repeated id lookups. Both inflate overloads build the view tree and hand its root to bind, and
 * bind can also take a tree inflated elsewhere. bind finds each required view beneath the root,
 * casts it to its declared type and passes them all to the private constructor. If any required
 * view is absent, bind throws instead of returning a partly filled object. The instance keeps no
 * state beyond these final references, which stay fixed once bind succeeds.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityItemBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind stores the same object here and in
   * activityItem, so the two fields always refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout activityItem;

  @NonNull
  public final ExpandableListView addOnsList;

  @NonNull
  public final Button addToBasket;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView decreaseQuantity;

  @NonNull
  public final TextView increaseQuantity;

  @NonNull
  public final ExpandableListView itemChoiceList;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemPageHeader;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final TextView priceQuantity;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final TextView quantityNumber;

  @NonNull
  public final EditText specialInstructions;

  @NonNull
  public final LinearLayout specialInstructionsLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind creates every instance, and only after each lookup has returned a non-null
   * view. The constructor only copies references and does no checking of its own.
   */
  private ActivityItemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityItem, @NonNull ExpandableListView addOnsList,
      @NonNull Button addToBasket, @NonNull AppBarLayout appBar,
      @NonNull TextView decreaseQuantity, @NonNull TextView increaseQuantity,
      @NonNull ExpandableListView itemChoiceList, @NonNull TextView itemDescription,
      @NonNull TextView itemName, @NonNull ImageView itemPageHeader,
      @NonNull ScrollView nestedScrollView, @NonNull TextView priceQuantity,
      @NonNull LinearLayout quantityLayout, @NonNull TextView quantityNumber,
      @NonNull EditText specialInstructions, @NonNull LinearLayout specialInstructionsLayout,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.activityItem = activityItem;
    this.addOnsList = addOnsList;
    this.addToBasket = addToBasket;
    this.appBar = appBar;
    this.decreaseQuantity = decreaseQuantity;
    this.increaseQuantity = increaseQuantity;
    this.itemChoiceList = itemChoiceList;
    this.itemDescription = itemDescription;
    this.itemName = itemName;
    this.itemPageHeader = itemPageHeader;
    this.nestedScrollView = nestedScrollView;
    this.priceQuantity = priceQuantity;
    this.quantityLayout = quantityLayout;
    this.quantityNumber = quantityNumber;
    this.specialInstructions = specialInstructions;
    this.specialInstructionsLayout = specialInstructionsLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This is the exact view that was passed to bind, typed as CoordinatorLayout because bind cast
    // it before building the binding.
    return rootView;
  }

  @NonNull
  public static ActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not build layout params for the root from a parent, so
    // the root's layout_* attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so the parent only
    // supplies layout params and the root is attached by hand below. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a required view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so when several views are missing,
    // only the first in this order is reported. For example, if both addOnsList and toolbar are
    // absent, the message names addOnsList.
    missingId: {
      // The root is cast rather than looked up, so a root of another type fails here with
      // ClassCastException, before any id is checked.
      CoordinatorLayout activityItem = (CoordinatorLayout) rootView;

      id = R.id.addOnsList;
      // findChildViewById searches the descendants of rootView. Its generic result takes the
      // declared type on assignment, so a view of another class under this id raises
      // ClassCastException rather than the missing-view exception.
      ExpandableListView addOnsList = ViewBindings.findChildViewById(rootView, id);
      if (addOnsList == null) {
        break missingId;
      }

      id = R.id.addToBasket;
      Button addToBasket = ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.decreaseQuantity;
      TextView decreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (decreaseQuantity == null) {
        break missingId;
      }

      id = R.id.increaseQuantity;
      TextView increaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (increaseQuantity == null) {
        break missingId;
      }

      id = R.id.itemChoiceList;
      ExpandableListView itemChoiceList = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceList == null) {
        break missingId;
      }

      id = R.id.itemDescription;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemPageHeader;
      ImageView itemPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemPageHeader == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.priceQuantity;
      TextView priceQuantity = ViewBindings.findChildViewById(rootView, id);
      if (priceQuantity == null) {
        break missingId;
      }

      id = R.id.quantityLayout;
      LinearLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.quantityNumber;
      TextView quantityNumber = ViewBindings.findChildViewById(rootView, id);
      if (quantityNumber == null) {
        break missingId;
      }

      id = R.id.specialInstructions;
      EditText specialInstructions = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructions == null) {
        break missingId;
      }

      id = R.id.specialInstructionsLayout;
      LinearLayout specialInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The resource id is toolbar_title while the field is toolbarTitle; the error message below
      // shows the resource form.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed twice, once as the private
      // root and once as activityItem.
      return new ActivityItemBinding((CoordinatorLayout) rootView, activityItem,
          addOnsList, addToBasket, appBar, decreaseQuantity, increaseQuantity, itemChoiceList,
          itemDescription, itemName, itemPageHeader, nestedScrollView, priceQuantity,
          quantityLayout, quantityNumber, specialInstructions, specialInstructionsLayout, toolbar,
          toolbarTitle);
    }
    // id still holds the value of the failed lookup. getResourceName turns it into
    // package:type/entry form, so a missing toolbarTitle gives a message ending in
    // ":id/toolbar_title".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException, so a caller that wants to catch a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
