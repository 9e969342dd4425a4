/*
 * Holds typed references to the search screen's required child views, with a ConstraintLayout as
 * the root. inflate expands R.layout.activity_search and passes the root to bind. bind looks up
 * ten children by id in field order and builds the binding only when all of them are present;
 * otherwise it throws a NullPointerException naming the first missing id. The same bind path
 * serves view trees that were inflated elsewhere.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

/**
 * Generated binding for activity_search.xml.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; here no public field aliases the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSfCousines;

  @NonNull
  public final Button btnSfFood;

  @NonNull
  public final Button btnSfRestaurant;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final LinearLayout llSearchDomain;

  @NonNull
  public final RecyclerView rvComplex;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSearchIn;

  @NonNull
  public final TextView tvSearchInarea;

  @NonNull
  public final TextView tvSearchfor;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSfCousines, @NonNull Button btnSfFood, @NonNull Button btnSfRestaurant,
      @NonNull CardView cardView2, @NonNull LinearLayout llSearchDomain,
      @NonNull RecyclerView rvComplex, @NonNull TextView tvEmpty, @NonNull TextView tvSearchIn,
      @NonNull TextView tvSearchInarea, @NonNull TextView tvSearchfor) {
    this.rootView = rootView;
    this.btnSfCousines = btnSfCousines;
    this.btnSfFood = btnSfFood;
    this.btnSfRestaurant = btnSfRestaurant;
    this.cardView2 = cardView2;
    this.llSearchDomain = llSearchDomain;
    this.rvComplex = rvComplex;
    this.tvEmpty = tvEmpty;
    this.tvSearchIn = tvSearchIn;
    this.tvSearchInarea = tvSearchInarea;
    this.tvSearchfor = tvSearchfor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done with addView so that
    // the binding always wraps the inflated root, and attachToParent true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the return to the error code below, with id left at that
    // lookup's id. Because lookups run in field order, the first missing view in that order is the
    // one reported; for example, if both tv_empty and tv_searchfor are absent, tv_empty is named.
    missingId: {
      id = R.id.btn_sf_cousines;
      Button btnSfCousines = ViewBindings.findChildViewById(rootView, id);
      if (btnSfCousines == null) {
        break missingId;
      }

      id = R.id.btn_sf_food;
      Button btnSfFood = ViewBindings.findChildViewById(rootView, id);
      if (btnSfFood == null) {
        break missingId;
      }

      id = R.id.btn_sf_restaurant;
      Button btnSfRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (btnSfRestaurant == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.ll_search_domain;
      LinearLayout llSearchDomain = ViewBindings.findChildViewById(rootView, id);
      if (llSearchDomain == null) {
        break missingId;
      }

      id = R.id.rv_complex;
      RecyclerView rvComplex = ViewBindings.findChildViewById(rootView, id);
      if (rvComplex == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_search_in;
      TextView tvSearchIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchIn == null) {
        break missingId;
      }

      id = R.id.tv_search_inarea;
      TextView tvSearchInarea = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchInarea == null) {
        break missingId;
      }

      id = R.id.tv_searchfor;
      TextView tvSearchfor = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchfor == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a root that is not a
      // ConstraintLayout shows up as ClassCastException only when all ten children exist.
      return new ActivitySearchBinding((ConstraintLayout) rootView, btnSfCousines, btnSfFood,
          btnSfRestaurant, cardView2, llSearchDomain, rvComplex, tvEmpty, tvSearchIn,
          tvSearchInarea, tvSearchfor);
    }
    // Converts the failing id to its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
