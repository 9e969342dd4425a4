/*
 * Links the swipeToRefresh field of FavoriteRestaurantsActivity to its view in the layout and
 * clears it on unbind; the one-argument constructor searches the whole window's decor view.
 */
package com.braritor.app.controllers.favoriteRestaurants;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braritor.app.R;
import com.braritor.app.widget.MultiSwipeRefreshLayout;

public class FavoriteRestaurantsActivity_ViewBinding implements Unbinder {
  private FavoriteRestaurantsActivity target;

  public FavoriteRestaurantsActivity_ViewBinding(FavoriteRestaurantsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FavoriteRestaurantsActivity_ViewBinding(FavoriteRestaurantsActivity target, View source) {
    this.target = target;

    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", MultiSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FavoriteRestaurantsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToRefresh = null;
  }
}
