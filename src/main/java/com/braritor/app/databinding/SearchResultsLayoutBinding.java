/*
 * Wraps the search_results_layout view, giving typed access to its RelativeLayout root, the
 * areaName text and the arrow image. Inflate builds the tree and passes it to bind, which finds
 * both children by id and builds the binding only when both exist, otherwise throwing.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class SearchResultsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView areaName;

  @NonNull
  public final ImageView arrow;

  private SearchResultsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView areaName,
      @NonNull ImageView arrow) {
    this.rootView = rootView;
    this.areaName = areaName;
    this.arrow = arrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the row root; when attachToParent is true the
    // root is added to the parent by hand, so the parent must not be null.
    View root = inflater.inflate(R.layout.search_results_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is used for the error.
    int id;
    missingId: {
      id = R.id.areaName;
      TextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout, else it throws
      // ClassCastException.
      return new SearchResultsLayoutBinding((RelativeLayout) rootView, areaName, arrow);
    }
    // Reached only via a break; if arrow is missing, id holds R.id.arrow and getResourceName
    // yields a name such as package:id/arrow for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
