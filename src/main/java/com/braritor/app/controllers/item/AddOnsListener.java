/*
 * Receives the signed unit price of each add-on change with the current add-on list.
 */
package com.braritor.app.controllers.item;

import com.braritor.app.models.menu_item.DBAddOnData;

import java.util.List;

interface AddOnsListener {

    void addOnsPrice(float price, List<DBAddOnData> dbAddOnData);

}
