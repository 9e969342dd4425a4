/*
 * Binds the add-address screen's layout, a ScrollView root holding twenty named views, to typed
 * fields. inflate builds the tree from R.layout.activity_addaddress and passes its root to bind,
 * which resolves every view by id in a fixed order. bind either returns a binding holding them all
 * or throws, naming the first view it could not find. Callers reach the input fields, buttons and
 * check images only through the fields here, and show getRoot().
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddaddressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), whose covariant return type gives callers a
   * ScrollView without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every field is final and set once in the constructor, and bind calls the constructor only
   * after all twenty lookups succeed, so none is null on a built binding.
   */
  @NonNull
  public final TextInputLayout LabelInputLayout;

  @NonNull
  public final Button addUserNewAddress;

  @NonNull
  public final EditText areaEditText;

  /**
   * Area, building, floor, Google address and Google place id each have an EditText field and a
   * TextInputLayout field; the label's layout field alone starts with a capital, LabelInputLayout,
   * matching its id.
   */
  @NonNull
  public final TextInputLayout areaInputLayout;

  @NonNull
  public final EditText buildingEditText;

  @NonNull
  public final TextInputLayout buildingInputLayout;

  @NonNull
  public final FrameLayout choiceTicker;

  @NonNull
  public final LinearLayout defaultAddressLayout;

  @NonNull
  public final Button deleteAddress;

  @NonNull
  public final LinearLayout editAddressActionsLayout;

  @NonNull
  public final EditText floorEditText;

  @NonNull
  public final TextInputLayout floorInputLayout;

  @NonNull
  public final EditText googleAddressEditText;

  @NonNull
  public final TextInputLayout googleAddressInputLayout;

  @NonNull
  public final EditText googlePlaceIdEditText;

  @NonNull
  public final TextInputLayout googlePlaceIdInputLayout;

  /**
   * Bound from the id ic_check; the field name is that id in camel case.
   */
  @NonNull
  public final ImageView icCheck;

  @NonNull
  public final EditText labelEditText;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final Button updateUserAddress;

  /**
   * Parameters follow field names sorted with capitals first, the same order bind resolves them
   * in; several share a type, so a swapped argument in the call from bind would still compile.
   */
  private ActivityAddaddressBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout LabelInputLayout, @NonNull Button addUserNewAddress,
      @NonNull EditText areaEditText, @NonNull TextInputLayout areaInputLayout,
      @NonNull EditText buildingEditText, @NonNull TextInputLayout buildingInputLayout,
      @NonNull FrameLayout choiceTicker, @NonNull LinearLayout defaultAddressLayout,
      @NonNull Button deleteAddress, @NonNull LinearLayout editAddressActionsLayout,
      @NonNull EditText floorEditText, @NonNull TextInputLayout floorInputLayout,
      @NonNull EditText googleAddressEditText, @NonNull TextInputLayout googleAddressInputLayout,
      @NonNull EditText googlePlaceIdEditText, @NonNull TextInputLayout googlePlaceIdInputLayout,
      @NonNull ImageView icCheck, @NonNull EditText labelEditText, @NonNull ImageView tick,
      @NonNull Button updateUserAddress) {
    this.rootView = rootView;
    this.LabelInputLayout = LabelInputLayout;
    this.addUserNewAddress = addUserNewAddress;
    this.areaEditText = areaEditText;
    this.areaInputLayout = areaInputLayout;
    this.buildingEditText = buildingEditText;
    this.buildingInputLayout = buildingInputLayout;
    this.choiceTicker = choiceTicker;
    this.defaultAddressLayout = defaultAddressLayout;
    this.deleteAddress = deleteAddress;
    this.editAddressActionsLayout = editAddressActionsLayout;
    this.floorEditText = floorEditText;
    this.floorInputLayout = floorInputLayout;
    this.googleAddressEditText = googleAddressEditText;
    this.googleAddressInputLayout = googleAddressInputLayout;
    this.googlePlaceIdEditText = googlePlaceIdEditText;
    this.googlePlaceIdInputLayout = googlePlaceIdInputLayout;
    this.icCheck = icCheck;
    this.labelEditText = labelEditText;
    this.tick = tick;
    this.updateUserAddress = updateUserAddress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddaddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the layout's own ScrollView rather than the parent; the
    // parent only lends layout parameters, and a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_addaddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddaddressBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it still holds the id of the view that was
    // missing and the throw can name it.
    missingId: {
      id = R.id.LabelInputLayout;
      // Each assignment narrows the generic result to the field's type, so a view of another class
      // under this id throws ClassCastException here rather than yielding null.
      TextInputLayout LabelInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (LabelInputLayout == null) {
        break missingId;
      }

      id = R.id.addUserNewAddress;
      Button addUserNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (addUserNewAddress == null) {
        break missingId;
      }

      id = R.id.areaEditText;
      EditText areaEditText = ViewBindings.findChildViewById(rootView, id);
      if (areaEditText == null) {
        break missingId;
      }

      id = R.id.areaInputLayout;
      TextInputLayout areaInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaInputLayout == null) {
        break missingId;
      }

      id = R.id.buildingEditText;
      EditText buildingEditText = ViewBindings.findChildViewById(rootView, id);
      if (buildingEditText == null) {
        break missingId;
      }

      id = R.id.buildingInputLayout;
      TextInputLayout buildingInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingInputLayout == null) {
        break missingId;
      }

      id = R.id.choiceTicker;
      FrameLayout choiceTicker = ViewBindings.findChildViewById(rootView, id);
      if (choiceTicker == null) {
        break missingId;
      }

      id = R.id.defaultAddressLayout;
      LinearLayout defaultAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressLayout == null) {
        break missingId;
      }

      id = R.id.deleteAddress;
      Button deleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (deleteAddress == null) {
        break missingId;
      }

      id = R.id.editAddressActionsLayout;
      LinearLayout editAddressActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (editAddressActionsLayout == null) {
        break missingId;
      }

      id = R.id.floorEditText;
      EditText floorEditText = ViewBindings.findChildViewById(rootView, id);
      if (floorEditText == null) {
        break missingId;
      }

      id = R.id.floorInputLayout;
      TextInputLayout floorInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (floorInputLayout == null) {
        break missingId;
      }

      id = R.id.googleAddressEditText;
      EditText googleAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (googleAddressEditText == null) {
        break missingId;
      }

      id = R.id.googleAddressInputLayout;
      TextInputLayout googleAddressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleAddressInputLayout == null) {
        break missingId;
      }

      id = R.id.googlePlaceIdEditText;
      EditText googlePlaceIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (googlePlaceIdEditText == null) {
        break missingId;
      }

      id = R.id.googlePlaceIdInputLayout;
      TextInputLayout googlePlaceIdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (googlePlaceIdInputLayout == null) {
        break missingId;
      }

      id = R.id.ic_check;
      ImageView icCheck = ViewBindings.findChildViewById(rootView, id);
      if (icCheck == null) {
        break missingId;
      }

      id = R.id.labelEditText;
      EditText labelEditText = ViewBindings.findChildViewById(rootView, id);
      if (labelEditText == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      // A view added to this binding needs a field, a lookup in this block and a constructor
      // argument, all in matching order.
      id = R.id.updateUserAddress;
      Button updateUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (updateUserAddress == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view; the root is cast to ScrollView, which
      // throws ClassCastException for any other root type.
      return new ActivityAddaddressBinding((ScrollView) rootView, LabelInputLayout,
          addUserNewAddress, areaEditText, areaInputLayout, buildingEditText, buildingInputLayout,
          choiceTicker, defaultAddressLayout, deleteAddress, editAddressActionsLayout, floorEditText,
          floorInputLayout, googleAddressEditText, googleAddressInputLayout, googlePlaceIdEditText,
          googlePlaceIdInputLayout, icCheck, labelEditText, tick, updateUserAddress);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
