/*
 * Binds the search results layout, whose root is a CoordinatorLayout, to three required children:
 * a RecyclerView, a LinearLayout and a Button. inflate expands R.layout.activity_search_results
 * and passes the root to bind. bind fetches each child by id and either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

/**
 * Generated binding for activity_search_results.xml.
 */
public final class ActivitySearchResultsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView areasList;

  @NonNull
  public final LinearLayout noAreasLayout;

  @NonNull
  public final Button recommendButton;

  private ActivitySearchResultsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView areasList, @NonNull LinearLayout noAreasLayout,
      @NonNull Button recommendButton) {
    this.rootView = rootView;
    this.areasList = areasList;
    this.noAreasLayout = noAreasLayout;
    this.recommendButton = recommendButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; with attachToParent true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // areas_list is checked first, then noAreasLayout, then recommendButton; if both of the later
    // views are missing, noAreasLayout is the one named.
    missingId: {
      id = R.id.areas_list;
      RecyclerView areasList = ViewBindings.findChildViewById(rootView, id);
      if (areasList == null) {
        break missingId;
      }

      id = R.id.noAreasLayout;
      LinearLayout noAreasLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAreasLayout == null) {
        break missingId;
      }

      id = R.id.recommendButton;
      Button recommendButton = ViewBindings.findChildViewById(rootView, id);
      if (recommendButton == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after all three views were found, so a wrong root
      // type shows up as ClassCastException, not as the missing-view error.
      return new ActivitySearchResultsBinding((CoordinatorLayout) rootView, areasList,
          noAreasLayout, recommendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
