/*
 * Looks up the activity's loading overlay and progress bar and assigns them to its fields, then
 * clears them again on unbind. Construction must happen before those fields are used. Unbind may
 * run only once, because the second call finds target already cleared and throws.
 */
package com.braritor.app.controllers.restaurant;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braritor.app.R;

public class RestaurantDetailsActivity_ViewBinding implements Unbinder {
  private RestaurantDetailsActivity target;

  public RestaurantDetailsActivity_ViewBinding(RestaurantDetailsActivity target) {
    // Searches from the window's decor view, so both ids must be inside this activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public RestaurantDetailsActivity_ViewBinding(RestaurantDetailsActivity target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingView'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RestaurantDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.loadingView = null;
    target.progressBar = null;
  }
}
