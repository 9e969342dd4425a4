/*
 * Analytics contract: set a Context, track category/action/label events and screen names.
 */
package com.braritor.app.interfaces;

import android.content.Context;

public interface AnalyticsTracker {

    public void setContext(Context cont);

    public void trackEvent(String category, String action, String label);

    public void trackScreens(String name);



}
