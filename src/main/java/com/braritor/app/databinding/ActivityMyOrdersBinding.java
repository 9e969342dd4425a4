/*
 * Binds the activity_my_orders layout: a FrameLayout root holding a RecyclerView, two LinearLayout
 * views, a MultiSwipeRefreshLayout and a Button. Both inflate overloads end in bind, which checks
 * the five required descendants in order. It builds the binding only if all five are found;
 * otherwise it throws, naming the first missing id. activityMyOrders and the private root are the
 * same object.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;
import com.braritor.app.widget.MultiSwipeRefreshLayout;

public final class ActivityMyOrdersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityMyOrders;

  @NonNull
  public final RecyclerView myOrdersList;

  @NonNull
  public final LinearLayout noOrdersView;

  @NonNull
  public final LinearLayout notLoggedView;

  @NonNull
  public final MultiSwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final Button toLogin;

  /**
   * Private; bind calls it only after all five lookups have succeeded.
   */
  private ActivityMyOrdersBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityMyOrders, @NonNull RecyclerView myOrdersList,
      @NonNull LinearLayout noOrdersView, @NonNull LinearLayout notLoggedView,
      @NonNull MultiSwipeRefreshLayout swipeToRefresh, @NonNull Button toLogin) {
    this.rootView = rootView;
    this.activityMyOrders = activityMyOrders;
    this.myOrdersList = myOrdersList;
    this.noOrdersView = noOrdersView;
    this.notLoggedView = notLoggedView;
    this.swipeToRefresh = swipeToRefresh;
    this.toLogin = toLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any id is checked.
      FrameLayout activityMyOrders = (FrameLayout) rootView;

      id = R.id.myOrdersList;
      RecyclerView myOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (myOrdersList == null) {
        break missingId;
      }

      id = R.id.noOrdersView;
      LinearLayout noOrdersView = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersView == null) {
        break missingId;
      }

      id = R.id.notLoggedView;
      LinearLayout notLoggedView = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedView == null) {
        break missingId;
      }

      // Lookup order decides what is reported: if swipeToRefresh and toLogin are both absent, the
      // message names swipeToRefresh.
      id = R.id.swipeToRefresh;
      MultiSwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toLogin;
      Button toLogin = ViewBindings.findChildViewById(rootView, id);
      if (toLogin == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as activityMyOrders.
      return new ActivityMyOrdersBinding((FrameLayout) rootView, activityMyOrders, myOrdersList,
          noOrdersView, notLoggedView, swipeToRefresh, toLogin);
    }
    // For example, a missing toLogin gives a message ending in ":id/toLogin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
