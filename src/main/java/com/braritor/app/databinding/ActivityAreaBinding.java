/*
 * Binds the area layout by exposing its RelativeLayout root and three required child views as
 * typed fields. Callers either inflate the layout, which then calls bind, or pass an existing tree
 * to bind. bind checks the children in a fixed order and throws at the first one it cannot find.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class ActivityAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityArea;

  @NonNull
  public final RelativeLayout detectMyLocation;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only caller, and it reaches this point only once all three lookups
   * have succeeded.
   */
  private ActivityAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityArea, @NonNull RelativeLayout detectMyLocation,
      @NonNull ExpandableListView expandableListView, @NonNull TextView title) {
    this.rootView = rootView;
    this.activityArea = activityArea;
    this.detectMyLocation = detectMyLocation;
    this.expandableListView = expandableListView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true, the root is added to
    // parent below, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root must itself be a RelativeLayout; any other view type makes this cast throw
      // ClassCastException before any child is checked.
      RelativeLayout activityArea = (RelativeLayout) rootView;

      // Each lookup searches below the root for the id, and the root is not checked as a match.
      id = R.id.detectMyLocation;
      RelativeLayout detectMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (detectMyLocation == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityAreaBinding((RelativeLayout) rootView, activityArea, detectMyLocation,
          expandableListView, title);
    }
    // Reached only through a break, when id holds the lookup that returned null. getResourceName
    // turns that number into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
