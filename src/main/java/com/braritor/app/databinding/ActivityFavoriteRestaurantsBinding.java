/*
 * Inflates the activity_favorite_restaurants layout and binds its views to typed final fields. The
 * root FrameLayout doubles as activityRestaurantListing, and the other views are looked up in
 * order, with the first missing id reported by name.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;
import com.braritor.app.widget.MultiSwipeRefreshLayout;

public final class ActivityFavoriteRestaurantsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView; bind casts the root once and passes it for both.
   */
  @NonNull
  public final FrameLayout activityRestaurantListing;

  @NonNull
  public final RecyclerView restaurantList;

  @NonNull
  public final MultiSwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvNoFavorites;

  private ActivityFavoriteRestaurantsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityRestaurantListing, @NonNull RecyclerView restaurantList,
      @NonNull MultiSwipeRefreshLayout swipeToRefresh, @NonNull TextView tvNoFavorites) {
    this.rootView = rootView;
    this.activityRestaurantListing = activityRestaurantListing;
    this.restaurantList = restaurantList;
    this.swipeToRefresh = swipeToRefresh;
    this.tvNoFavorites = tvNoFavorites;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_favorite_restaurants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteRestaurantsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a failure can name the missing view.
    int id;
    missingId: {
      FrameLayout activityRestaurantListing = (FrameLayout) rootView;

      // The id is restaurant_list, while the field is restaurantList.
      id = R.id.restaurant_list;
      RecyclerView restaurantList = ViewBindings.findChildViewById(rootView, id);
      if (restaurantList == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      // Must be a MultiSwipeRefreshLayout from this app's widget package; any other class at this
      // id fails at the assignment with a ClassCastException.
      MultiSwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The id is tv_no_favorites, stored in the field tvNoFavorites.
      id = R.id.tv_no_favorites;
      TextView tvNoFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFavorites == null) {
        break missingId;
      }

      return new ActivityFavoriteRestaurantsBinding((FrameLayout) rootView,
          activityRestaurantListing, restaurantList, swipeToRefresh, tvNoFavorites);
    }
    // Names whichever of the three ids was checked first and found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
