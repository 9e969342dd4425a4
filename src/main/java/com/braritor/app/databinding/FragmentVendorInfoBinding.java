/*
 * Holds the WebView of the vendor info fragment layout under its RelativeLayout root. Both inflate
 * overloads lead to bind, which either finds the WebView by id and wraps it or throws with that
 * id's resource name.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class FragmentVendorInfoBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final WebView wvVendorInfo;

private FragmentVendorInfoBinding(@NonNull RelativeLayout rootView,
    @NonNull WebView wvVendorInfo) {
  this.rootView = rootView;
  this.wvVendorInfo = wvVendorInfo;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentVendorInfoBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentVendorInfoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attaching is kept out of the inflater call so that it returns the layout root; parent, when
  // given, only supplies layout params here.
  View root = inflater.inflate(R.layout.fragment_vendor_info, parent, false);
  if (attachToParent) {
    // Requires a non-null parent whenever attachToParent is true.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentVendorInfoBinding bind(@NonNull View rootView) {
  // Breaks out with the id of the first missing view.
  int id;
  // With a single lookup, a break can only mean that wv_vendor_info is absent.
  missingId: {
    id = R.id.wv_vendor_info;
    WebView wvVendorInfo = ViewBindings.findChildViewById(rootView, id);
    if (wvVendorInfo == null) {
      break missingId;
    }

    return new FragmentVendorInfoBinding((RelativeLayout) rootView, wvVendorInfo);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
