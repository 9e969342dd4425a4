/*
 * Binds the base activity layout, whose root is a DrawerLayout, to typed references for the
 * navigation view, the social row and the image views inside it. inflate builds the tree and
 * delegates to bind. bind looks up eight children in turn and stops at the first one missing, so
 * only a complete set reaches the private constructor. The drawer root is kept twice, as rootView
 * for getRoot and as drawerLayout.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView fb;

  @NonNull
  public final ImageView gp;

  @NonNull
  public final ImageView in;

  @NonNull
  public final ImageView navAbout;

  @NonNull
  public final ImageView navSettingss;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayout social;

  @NonNull
  public final ImageView tw;

  /**
   * All ten arguments must be non-null. bind ensures this by leaving its block before this call
   * whenever a lookup comes back null.
   */
  private ActivityBaseBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView fb, @NonNull ImageView gp, @NonNull ImageView in,
      @NonNull ImageView navAbout, @NonNull ImageView navSettingss, @NonNull NavigationView navView,
      @NonNull LinearLayout social, @NonNull ImageView tw) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fb = fb;
    this.gp = gp;
    this.in = in;
    this.navAbout = navAbout;
    this.navSettingss = navSettingss;
    this.navView = navView;
    this.social = social;
    this.tw = tw;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and its layout
    // attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, and the conditional add below does
    // that instead. This means a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast requires the root view to be a DrawerLayout and throws ClassCastException
      // otherwise, before any child lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The lookups run in a fixed order, and id is updated before each one so that a break
      // carries the identifier of the view that failed.
      id = R.id.fb;
      ImageView fb = ViewBindings.findChildViewById(rootView, id);
      if (fb == null) {
        break missingId;
      }

      id = R.id.gp;
      ImageView gp = ViewBindings.findChildViewById(rootView, id);
      if (gp == null) {
        break missingId;
      }

      id = R.id.in;
      ImageView in = ViewBindings.findChildViewById(rootView, id);
      if (in == null) {
        break missingId;
      }

      id = R.id.nav_about;
      ImageView navAbout = ViewBindings.findChildViewById(rootView, id);
      if (navAbout == null) {
        break missingId;
      }

      id = R.id.nav_settingss;
      ImageView navSettingss = ViewBindings.findChildViewById(rootView, id);
      if (navSettingss == null) {
        break missingId;
      }

      // navView is checked after the five image views. If both fb and nav_view were missing, the
      // exception would name fb, because that break comes first.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.social;
      LinearLayout social = ViewBindings.findChildViewById(rootView, id);
      if (social == null) {
        break missingId;
      }

      id = R.id.tw;
      ImageView tw = ViewBindings.findChildViewById(rootView, id);
      if (tw == null) {
        break missingId;
      }

      return new ActivityBaseBinding((DrawerLayout) rootView, drawerLayout, fb, gp, in, navAbout,
          navSettingss, navView, social, tw);
    }
    // A complete lookup returns from inside the block, so this line runs only after a break. The
    // NullPointerException names the first missing view, not all of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
