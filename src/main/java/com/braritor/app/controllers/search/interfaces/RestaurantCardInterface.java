package com.braritor.app.controllers.search.interfaces;

import android.view.View;

/**
 * Callback for a tap on a restaurant card, passing the card's restaurant id and the tapped view.
 */
public interface RestaurantCardInterface {
    void OnRestaurantCardItemClick(int restaurantId, View view);
}
