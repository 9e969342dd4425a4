/*
 * Binds the content_add_on layout to typed fields. The layout is a RelativeLayout holding the
 * add-on name, its quantity text, decrease and increase text views, and a quantity container.
 * inflate builds the views and passes the root to bind. bind takes the root itself as addOnLayout
 * and looks up the other five children by id, throwing a NullPointerException that names the first
 * one missing.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class ContentAddOnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root returned by getRoot, since bind assigns both from rootView.
   */
  @NonNull
  public final RelativeLayout addOnLayout;

  @NonNull
  public final TextView addOnName;

  @NonNull
  public final TextView addOnQuantity;

  @NonNull
  public final TextView decreaseQuantity;

  @NonNull
  public final TextView increaseQuantity;

  @NonNull
  public final LinearLayout quantityLayout;

  private ContentAddOnBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addOnLayout, @NonNull TextView addOnName,
      @NonNull TextView addOnQuantity, @NonNull TextView decreaseQuantity,
      @NonNull TextView increaseQuantity, @NonNull LinearLayout quantityLayout) {
    this.rootView = rootView;
    this.addOnLayout = addOnLayout;
    this.addOnName = addOnName;
    this.addOnQuantity = addOnQuantity;
    this.decreaseQuantity = decreaseQuantity;
    this.increaseQuantity = increaseQuantity;
    this.quantityLayout = quantityLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_add_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddOnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a RelativeLayout therefore throws
      // ClassCastException at once, before any missing child can be reported.
      RelativeLayout addOnLayout = (RelativeLayout) rootView;

      id = R.id.addOnName;
      TextView addOnName = ViewBindings.findChildViewById(rootView, id);
      if (addOnName == null) {
        break missingId;
      }

      id = R.id.addOnQuantity;
      TextView addOnQuantity = ViewBindings.findChildViewById(rootView, id);
      if (addOnQuantity == null) {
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

      id = R.id.quantityLayout;
      LinearLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. It is the same RelativeLayout already
      // held in addOnLayout.
      return new ContentAddOnBinding((RelativeLayout) rootView, addOnLayout, addOnName, addOnQuantity,
          decreaseQuantity, increaseQuantity, quantityLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
