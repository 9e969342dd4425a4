/*
 * Binds the vendor review fragment layout: a RelativeLayout root with a SwipeRefreshLayout and a
 * WebView. Views are created through inflate, which ends in bind, or an existing root is passed to
 * bind directly. bind finds the two children by id in order and builds the binding only if both
 * exist; otherwise it throws with the missing id's name.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class FragmentVendorReviewBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final SwipeRefreshLayout strReviews;

@NonNull
public final WebView wvVendorReviews;

private FragmentVendorReviewBinding(@NonNull RelativeLayout rootView,
    @NonNull SwipeRefreshLayout strReviews, @NonNull WebView wvVendorReviews) {
  this.rootView = rootView;
  this.strReviews = strReviews;
  this.wvVendorReviews = wvVendorReviews;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentVendorReviewBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentVendorReviewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attaching is done after inflation rather than by the inflater, so root is the layout's own
  // root view.
  View root = inflater.inflate(R.layout.fragment_vendor_review, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentVendorReviewBinding bind(@NonNull View rootView) {
  // Breaks out with the id of the first missing view.
  int id;
  // The refresh layout is looked up before the WebView, so a layout missing both reports
  // str_reviews.
  missingId: {
    id = R.id.str_reviews;
    SwipeRefreshLayout strReviews = ViewBindings.findChildViewById(rootView, id);
    if (strReviews == null) {
      break missingId;
    }

    id = R.id.wv_vendor_reviews;
    WebView wvVendorReviews = ViewBindings.findChildViewById(rootView, id);
    if (wvVendorReviews == null) {
      break missingId;
    }

    // The root must be a RelativeLayout, or this cast throws.
    return new FragmentVendorReviewBinding((RelativeLayout) rootView, strReviews, wvVendorReviews);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
