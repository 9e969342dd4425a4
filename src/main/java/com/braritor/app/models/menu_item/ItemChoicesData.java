/*
 * Selection model for one item choice: id, name, price and status are fixed at construction, and
 * only clicked can change afterwards through setClicked.
 */
package com.braritor.app.models.menu_item;

public class ItemChoicesData {
    private int id;
    private String name;
    private float price;
    private boolean status;
    private boolean clicked;

    /**
     * Leaves every field at its default: id 0, name null, price 0, both flags false.
     */
    public ItemChoicesData() {
    }

    public ItemChoicesData(int id, String name, float price, boolean status, boolean clicked) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.status = status;
        this.clicked = clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public boolean getStatus() {
        return status;
    }

    public boolean isClicked() {
        return clicked;
    }
}
