/*
 * Two constructors build it either with a description, add-ons and choices or without them, and
 * the getters return the stored values unchanged.
 */
package com.braritor.app.models.basket;

import com.braritor.app.models.menu_item.DBAddOnData;
import com.braritor.app.models.menu_item.ItemChoicesData;

import java.util.List;

//database model of a basket menu item
public class MenuItemDbModel {
    private int orderId; //order(basket) id
    private int id; // id is menu-item id
    private String itemName;
    private String itemImage;
    private float itemPrice;
    private int itemQuantity;
    private String itemNote;
    private String itemDescription;
    private List<DBAddOnData> addOnData;
    private List<ItemChoicesData> itemChoiceData;

    //Model Constructor
    public MenuItemDbModel(int id, int orderId, String itemName, String itemDescription, String itemImage,
                           float itemPrice, int itemQuantity, String itemNote, List<DBAddOnData> addOnData, List<ItemChoicesData> itemChoiceData) {
        this.id = id;
        this.orderId = orderId;
        this.itemName = itemName;
        this.itemImage = itemImage;
        this.itemDescription = itemDescription;
        this.itemPrice = itemPrice;
        this.itemQuantity = itemQuantity;
        this.itemNote = itemNote;
        this.addOnData = addOnData;
        this.itemChoiceData = itemChoiceData;
    }
    //Model Constructor
    public MenuItemDbModel(int orderId, int id, String itemName, String itemImage, float itemPrice, int itemQuantity, String itemNote) {
        this.orderId = orderId;
        this.id = id;
        this.itemName = itemName;
        this.itemImage = itemImage;
        this.itemPrice = itemPrice;
        this.itemQuantity = itemQuantity;
        this.itemNote = itemNote;
    }

    //getters
    public int getOrderId() {
        return orderId;
    }

    public int getId() {
        return id;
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

    /**
     * Returns null when the short constructor was used, so callers must check before iterating.
     */
    public List<DBAddOnData> getAddOnData() {
        return addOnData;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    /**
     * Like getAddOnData, this returns null after the short constructor.
     */
    public List<ItemChoicesData> getItemChoiceData() {
        return itemChoiceData;
    }
}
