/*
 * Satisfies AnalyticsTracker so it can be registered alongside other trackers. setContext is the
 * only method that keeps state, storing the context in mContext, and the private status checks
 * report false.
 */
package com.braritor.app.helpers;

import android.content.Context;

import com.braritor.app.interfaces.AnalyticsTracker;

// Tracker stub: all tracking operations are no-ops.
public class GoogleAnalytics implements AnalyticsTracker {

    private Context mContext;
    private static final String TAG = "Google Analytics: ";

    @Override
    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public void trackScreens(String screenName) {
    }

    @Override
    public void trackEvent(String category, String action, String label) {
    }

    private void enableOrDisableAnalyticsAsNecessary() {
    }

    private void getTracker() {
    }

    private boolean isInitialized() {
        return false;
    }

    private void setAnalyticsEnabled(boolean enabled) {
    }

    private boolean shouldEnableAnalytics() {
        return false;
    }
}
