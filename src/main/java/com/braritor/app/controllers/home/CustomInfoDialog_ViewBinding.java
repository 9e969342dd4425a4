/*
 * Attaches a debouncing click listener to the close button that forwards to
 * CustomInfoDialog.btn_close, so rapid repeat taps are ignored, and removes it again on unbind.
 */
package com.braritor.app.controllers.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braritor.app.R;

public class CustomInfoDialog_ViewBinding implements Unbinder {
  private CustomInfoDialog target;

  private View view7f090096;

  public CustomInfoDialog_ViewBinding(final CustomInfoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'btn_close'");
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_close();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the anonymous listener's hold on the dialog; the view field is
    // then nulled.
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
  }
}
