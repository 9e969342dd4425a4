/*
 * Holds the price parts of one order line with its quantity; the constructor takes quantity third,
 * before the add-on and order prices, unlike the order of the fields.
 */
package com.braritor.app.database;

public class SingleOrderPriceDetails {
    public float MenuItemPrice;
    public float MenuItemChoicePrice;
    public float AddonsPrice;
    public float OrderPrice;
    public int Quantity;

    public SingleOrderPriceDetails(float menuItemPrice, float menuItemChoicePrice, int Quantity, float AddonsPrice, float OrderPrice) {
        this.MenuItemPrice = menuItemPrice;
        this.MenuItemChoicePrice = menuItemChoicePrice;
        this.Quantity = Quantity;
        this.AddonsPrice = AddonsPrice;
        this.OrderPrice = OrderPrice;

    }

}
