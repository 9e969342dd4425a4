/*
 * Binds the content_item_choices layout to typed fields. The layout is a RelativeLayout row with a
 * choiceTicker frame, a choice name text, an inner RelativeLayout and a tick image. inflate builds
 * the views and passes the root to bind, which finds the four children by id in a fixed order and
 * wraps them in an immutable binding. The first child not found stops bind with a
 * NullPointerException naming its id, so no field is ever null.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class ContentItemChoicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout choiceTicker;

  @NonNull
  public final TextView itemChoiceName;

  /**
   * Found by id among the root's children, so it is a different view from rootView even though
   * both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlWholeItem;

  @NonNull
  public final ImageView tick;

  private ContentItemChoicesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout choiceTicker, @NonNull TextView itemChoiceName,
      @NonNull RelativeLayout rlWholeItem, @NonNull ImageView tick) {
    this.rootView = rootView;
    this.choiceTicker = choiceTicker;
    this.itemChoiceName = itemChoiceName;
    this.rlWholeItem = rlWholeItem;
    this.tick = tick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentItemChoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentItemChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.content_item_choices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentItemChoicesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.choiceTicker;
      FrameLayout choiceTicker = ViewBindings.findChildViewById(rootView, id);
      if (choiceTicker == null) {
        break missingId;
      }

      id = R.id.itemChoiceName;
      TextView itemChoiceName = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceName == null) {
        break missingId;
      }

      id = R.id.rl_whole_item;
      RelativeLayout rlWholeItem = ViewBindings.findChildViewById(rootView, id);
      if (rlWholeItem == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type is only detected after all four
      // children are found.
      return new ContentItemChoicesBinding((RelativeLayout) rootView, choiceTicker, itemChoiceName,
          rlWholeItem, tick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
