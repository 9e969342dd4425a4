/*
 * Binds a view holder's title and text fields to the views with ids title and txt; each lookup
 * fails if its view is missing or is not a TextView. unbind nulls both fields and the stored
 * target.
 */
package com.braritor.app.controllers.restaurant;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braritor.app.R;

public class InfoListAdapter$viewHolder_ViewBinding implements Unbinder {
  private InfoListAdapter.viewHolder target;

  public InfoListAdapter$viewHolder_ViewBinding(InfoListAdapter.viewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.txt, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoListAdapter.viewHolder target = this.target;
    // unbind works only once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.text = null;
  }
}
