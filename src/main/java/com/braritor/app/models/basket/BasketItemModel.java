/*
 * Holds one basket line: the menu item, its price, quantity and note, its chosen add-ons and
 * choices, and the order it belongs to, all fixed at construction.
 */
package com.braritor.app.models.basket;

import com.braritor.app.models.menu_item.DBAddOnData;
import com.braritor.app.models.menu_item.ItemChoicesData;

import java.util.List;

public class BasketItemModel {
    private int itemId;
    private String itemName;
    private String itemImage;
    /**
     * No line total is kept here; a price of 2.5 with a quantity of 3 is stored as those two
     * separate values.
     */
    private float itemPrice;
    private int itemQuantity;
    private String itemNote;
    private List<DBAddOnData> addOn;
    private int orderId;
    private List<ItemChoicesData> itemChoice;

    //Model Constructor
    public BasketItemModel(int itemId, String itemName, String itemImage, float itemPrice, int itemQuantity, String itemNote, List<DBAddOnData> addOn, int orderId, List<ItemChoicesData> itemChoice) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemImage = itemImage;
        this.itemPrice = itemPrice;
        this.itemQuantity = itemQuantity;
        this.itemNote = itemNote;
        // The add-on and choice lists are stored by reference, so later changes to the caller's
        // lists show through the getters.
        this.addOn = addOn;
        this.orderId = orderId;
        this.itemChoice = itemChoice;
    }

    //getters
    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemImage() {
        return itemImage;
    }

    public float getItemPrice() {
        return itemPrice;
    }

    public int getItemQuantity() {
        return itemQuantity;
    }

    public String getItemNote() {
        return itemNote;
    }

    public List<DBAddOnData> getAddOn() {
        return addOn;
    }

    public int getOrderId() {
        return orderId;
    }

    public List<ItemChoicesData> getItemChoice() {
        return itemChoice;
    }

}
