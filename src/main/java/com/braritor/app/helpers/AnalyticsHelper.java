package com.braritor.app.helpers;

import android.content.Context;

import com.braritor.app.interfaces.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Fans screen and event tracking out to every registered tracker, held in one static list for the
 * whole process.
 */
public class AnalyticsHelper {

    /**
     * Never cleared, so calling prepareAnalytics twice registers the same trackers twice and
     * doubles every report.
     */
    private static List<AnalyticsTracker> trackersList = new ArrayList<>();

    // Constants
    public static final String HOME = "home_activity";
    public enum Events {
        CLICK {
            @Override
            public String toString() {
                return "add_to_calendar";
            }
        };
    }

    /**
     * Prepare list of analytics
     * @param context - context
     * @param analytics - trackers to register
     */
    public static void prepareAnalytics(Context context, AnalyticsTracker... analytics) {
        // Each tracker is given the context before it is added; a null entry here throws before
        // registerTracker can skip it.
        for (AnalyticsTracker analytic : analytics) {
            analytic.setContext(context);
            registerTracker(analytic);
        }
    }

    /**
     * Register a tracker into the list, ignoring null
     * @param tracker - tracker to register
     */
    private static void registerTracker(AnalyticsTracker tracker){
        if(tracker!=null) {
            trackersList.add(tracker);
        }
    }

    /**
     * Track a screen on all registered trackers
     */
    public static void trackScreen(String screenName) {

        // With no trackers registered, tracking calls do nothing.
        for(AnalyticsTracker mTracker: trackersList){
            mTracker.trackScreens(screenName);
        }
    }

    /**
     * Track an event on all registered trackers
     */
    public static void trackEvents(String category, String action, String screenName){
        for(AnalyticsTracker mTracker: trackersList){
            mTracker.trackEvent(category, action, screenName);
        }
    }
}
