/*
 * Binds toolbar_clickable_title_layout, a LinearLayout root that also serves as areaSpinner and
 * contains a toolbarTitle text view. The inflate overloads create the tree unattached, add it to
 * the parent if requested, and defer to bind. bind takes the root as areaSpinner, then searches
 * for toolbarTitle by id and throws with its resource name when it is absent.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class ToolbarClickableTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaSpinner;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarClickableTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaSpinner, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.areaSpinner = areaSpinner;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarClickableTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarClickableTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_clickable_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarClickableTitleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // areaSpinner is the root itself rather than a child, so it and getRoot() are the same
      // LinearLayout, and it needs no null check.
      LinearLayout areaSpinner = (LinearLayout) rootView;

      // Only toolbarTitle is looked up, so it is the only id the exception below can report.
      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarClickableTitleLayoutBinding((LinearLayout) rootView, areaSpinner,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
