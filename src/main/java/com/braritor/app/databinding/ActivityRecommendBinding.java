/*
 * Binds the views of the activity_recommend layout to typed fields: a LinearLayout root with four
 * EditTexts, four TextInputLayouts and a Button beneath it. The inflate overloads build the tree
 * and hand its root to bind. bind casts the root, then looks up nine children by id in field
 * order. It either returns a fully populated binding or throws, naming the first missing view.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as rootView, since bind takes it from the root by a cast
   * rather than a lookup.
   */
  @NonNull
  public final LinearLayout activityRecommend;

  @NonNull
  public final EditText address;

  @NonNull
  public final TextInputLayout inputLayoutAddress;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final TextInputLayout inputLayoutNote;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  @NonNull
  public final EditText note;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button recommend;

  @NonNull
  public final EditText tvVendorName;

  /**
   * Private, so bind is the only way to create an instance, once every child is found.
   */
  private ActivityRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRecommend, @NonNull EditText address,
      @NonNull TextInputLayout inputLayoutAddress, @NonNull TextInputLayout inputLayoutName,
      @NonNull TextInputLayout inputLayoutNote, @NonNull TextInputLayout inputLayoutPhone,
      @NonNull EditText note, @NonNull EditText phone, @NonNull Button recommend,
      @NonNull EditText tvVendorName) {
    this.rootView = rootView;
    this.activityRecommend = activityRecommend;
    this.address = address;
    this.inputLayoutAddress = inputLayoutAddress;
    this.inputLayoutName = inputLayoutName;
    this.inputLayoutNote = inputLayoutNote;
    this.inputLayoutPhone = inputLayoutPhone;
    this.note = note;
    this.phone = phone;
    this.recommend = recommend;
    this.tvVendorName = tvVendorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params, and the attach below
    // stays explicit.
    View root = inflater.inflate(R.layout.activity_recommend, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    // Here the root cast comes before id is first assigned; id is still set whenever the exception
    // path runs, because every break follows an assignment to it.
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException at once, before any child
      // lookup.
      LinearLayout activityRecommend = (LinearLayout) rootView;

      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The id entry is the snake_case form of the field name, so renaming either side breaks the
      // generated lookup.
      id = R.id.input_layout_address;
      TextInputLayout inputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.input_layout_name;
      TextInputLayout inputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutName == null) {
        break missingId;
      }

      id = R.id.input_layout_note;
      TextInputLayout inputLayoutNote = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNote == null) {
        break missingId;
      }

      id = R.id.input_layout_phone;
      TextInputLayout inputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.note;
      EditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.recommend;
      Button recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.tv_vendor_name;
      EditText tvVendorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorName == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their view; the same LinearLayout is passed as
      // both rootView and activityRecommend.
      return new ActivityRecommendBinding((LinearLayout) rootView, activityRecommend, address,
          inputLayoutAddress, inputLayoutName, inputLayoutNote, inputLayoutPhone, note, phone,
          recommend, tvVendorName);
    }
    // For example, if no view has the id phone, the message ends with a package:id/phone resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup always throws, so no binding is ever returned with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
