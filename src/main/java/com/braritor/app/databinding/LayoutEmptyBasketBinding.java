/*
 * Wraps the layout_empty_basket layout and exposes its button and its root. The inflate overloads
 * create the tree and delegate to bind. bind looks up only addItemEmpty, because the emptyBasket
 * field is the root view itself. As a result, getRoot() and emptyBasket always return the same
 * LinearLayout object.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class LayoutEmptyBasketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addItemEmpty;

  @NonNull
  public final LinearLayout emptyBasket;

  private LayoutEmptyBasketBinding(@NonNull LinearLayout rootView, @NonNull Button addItemEmpty,
      @NonNull LinearLayout emptyBasket) {
    this.rootView = rootView;
    this.addItemEmpty = addItemEmpty;
    this.emptyBasket = emptyBasket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and gets no parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the value passed to bind is the layout root, which bind also stores
    // as emptyBasket.
    View root = inflater.inflate(R.layout.layout_empty_basket, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBasketBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.addItemEmpty;
      Button addItemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (addItemEmpty == null) {
        break missingId;
      }

      // No id lookup is done for this field: the root view is cast directly. A root that is not a
      // LinearLayout therefore fails here with ClassCastException, not with the missing-view
      // message.
      LinearLayout emptyBasket = (LinearLayout) rootView;

      return new LayoutEmptyBasketBinding((LinearLayout) rootView, addItemEmpty, emptyBasket);
    }
    // Only addItemEmpty can be reported as missing, so the message ends in ":id/addItemEmpty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
