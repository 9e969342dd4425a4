package com.braritor.app.controllers.search.interfaces;

import android.view.View;

import com.braritor.app.controllers.search.models.MenuItemDetails;

/**
 * Callback for a tap on a meal inside a restaurant card, carrying both the card position and the
 * meal's position within it.
 */
public interface RestaurantMealsCardInterface {
    void OnChildItemClick(int itemPosition, MenuItemDetails menuItemDetails, int itemChildPosition, View view);
}
