/*
 * Gives callers typed, ready-made references to the views of the layout_address_list layout, so
 * they need no repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves the five child ids in a fixed order and only then calls the private
 * constructor. An instance therefore exists only when every lookup succeeded, and getRoot returns
 * the same LinearLayout that bind received.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class LayoutAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDetails;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final ImageView check;

  @NonNull
  public final FrameLayout choiceTicker;

  @NonNull
  public final ImageView tick;

  private LayoutAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressDetails, @NonNull TextView addressTitle, @NonNull ImageView check,
      @NonNull FrameLayout choiceTicker, @NonNull ImageView tick) {
    this.rootView = rootView;
    this.addressDetails = addressDetails;
    this.addressTitle = addressTitle;
    this.check = check;
    this.choiceTicker = choiceTicker;
    this.tick = tick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout parameters from any parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false because inflating with true would return the parent instead of the
    // layout root. A non-null parent still supplies layout parameters, and the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.layout_address_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException before
      // any view is looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressListBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.addressDetails;
      TextView addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.choiceTicker;
      FrameLayout choiceTicker = ViewBindings.findChildViewById(rootView, id);
      if (choiceTicker == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a LinearLayout, for
      // example the root of a different layout.
      return new LayoutAddressListBinding((LinearLayout) rootView, addressDetails, addressTitle,
          check, choiceTicker, tick);
    }
    // This is reached only through a break. getResourceName returns the package:type/entry form,
    // so a missing tick view yields a message ending in ":id/tick".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
