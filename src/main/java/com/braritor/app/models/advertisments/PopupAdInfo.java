/*
 * Describes a popup advert and, through handleRelatedResponse, acts on a tap by opening a
 * restaurant screen or an external URL, chosen by the action field.
 */
package com.braritor.app.models.advertisments;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.braritor.app.BusinessHelper;
import com.braritor.app.controllers.restaurant.RestaurantDetailsActivity;

public class PopupAdInfo {
    public boolean isReady = false;
    public String positiveButtonText = "";
    public Drawable image = null;

    /**
     * The value -1 marks that no restaurant is set; with it, the restaurant action opens nothing.
     */
    public int restaurantId = -1;
    public String action = "";
    public String navigationUrl = "";

    public static final String ACTION_OPEN_RESTAURANT = "show_restaurant";
    public static final String ACTION_NAVIGATE_TO_URL = "navigate_to_url";

    /**
     * Only two actions are handled: show_restaurant with restaurantId 5 opens that restaurant's
     * details, and navigate_to_url with a non-empty URL opens it externally; any other action, a
     * restaurantId of -1 or an empty URL does nothing.
     */
    public void handleRelatedResponse(Context context) {

        if (action.equals(ACTION_OPEN_RESTAURANT) && restaurantId != -1)
            RestaurantDetailsActivity.openRestaurantDetails(context, restaurantId);
        else if (action.equals(ACTION_NAVIGATE_TO_URL) && !navigationUrl.isEmpty())
            BusinessHelper.navigateToUrl_external(context, navigationUrl);
    }

    @Override
    public String toString() {
        return "PopupAdInfo{" +
                "isReady=" + isReady +
                ", positiveButtonText='" + positiveButtonText + '\'' +
                ", image=" + image +
                ", restaurantId=" + restaurantId +
                ", action='" + action + '\'' +
                ", navigationUrl='" + navigationUrl + '\'' +
                '}';
    }
}
