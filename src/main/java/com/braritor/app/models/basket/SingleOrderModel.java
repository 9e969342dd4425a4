package com.braritor.app.models.basket;

/**
 * One row of the local orders table: a basket line and the menu item it holds.
 */
public class SingleOrderModel {
    private int orderId;
    private int itemId;

    public SingleOrderModel(int orderId, int itemId) {
        this.orderId = orderId;
        this.itemId = itemId;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getItemId() {
        return itemId;
    }
}
