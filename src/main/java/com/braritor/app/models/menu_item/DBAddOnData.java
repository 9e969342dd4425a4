package com.braritor.app.models.menu_item;

/**
 * Client-side add-on row of the local add_ons table; the add-on counterpart of ItemChoicesData.
 * Instances are replaced, not changed.
 */
public class DBAddOnData {
    private int id;
    private int quantity;
    private float price;
    private String name;

    public DBAddOnData(int id, int quantity, float price, String name) {
        this.id = id;
        this.quantity = quantity;
        this.price = price;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getQuantity() {
        return quantity;
    }

    public float getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }
}
