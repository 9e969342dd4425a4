package com.braritor.app.controllers.item;

import com.braritor.app.models.menu_item.ItemChoicesData;

import java.util.List;

interface ItemChoicesListener {

    /**
     * position is the list position of the chosen row, not an item id; choicePrice is that
     * choice's full price.
     */
    void itemChoiceData(List<ItemChoicesData> itemChoicesData, int position, float choicePrice);

}
