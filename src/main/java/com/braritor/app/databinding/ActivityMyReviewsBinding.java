/*
 * Binds the activity_my_reviews layout, whose root is a MultiSwipeRefreshLayout holding a WebView.
 * bind casts the root and looks up the single required WebView beneath it. If the WebView is
 * absent, bind throws an exception naming its id. Both inflate overloads end in bind, and
 * multiSwipe is the same object as the private root.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;
import com.braritor.app.widget.MultiSwipeRefreshLayout;

public final class ActivityMyReviewsBinding implements ViewBinding {
  @NonNull
  private final MultiSwipeRefreshLayout rootView;

  @NonNull
  public final MultiSwipeRefreshLayout multiSwipe;

  @NonNull
  public final WebView webview;

  private ActivityMyReviewsBinding(@NonNull MultiSwipeRefreshLayout rootView,
      @NonNull MultiSwipeRefreshLayout multiSwipe, @NonNull WebView webview) {
    this.rootView = rootView;
    this.multiSwipe = multiSwipe;
    this.webview = webview;
  }

  @Override
  @NonNull
  public MultiSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the root is attached by hand
    // with addView.
    View root = inflater.inflate(R.layout.activity_my_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyReviewsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of the wrong type raises ClassCastException
      // rather than the missing-view exception.
      MultiSwipeRefreshLayout multiSwipe = (MultiSwipeRefreshLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityMyReviewsBinding((MultiSwipeRefreshLayout) rootView, multiSwipe, webview);
    }
    // For example, if webview is absent, the message ends in ":id/webview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
