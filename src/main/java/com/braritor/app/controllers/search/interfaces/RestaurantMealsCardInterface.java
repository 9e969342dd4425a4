package com.braritor.app.controllers.search.interfaces;

import android.view.View;

import com.braritor.app.controllers.search.models.MenuItemDetails;

/**
 * Callback for a tap on a meal inside a restaurant card, carrying the meal's position within it
 * and the card's restaurant id.
 */
public interface RestaurantMealsCardInterface {
    void OnChildItemClick(int itemPosition, MenuItemDetails menuItemDetails, int restaurantId, View view);
}
