/*
 * Holds one restaurant's details: id, name, delivery fee, minimum order, delivery time, address, a
 * tax flag and rate, and a voucher flag. All nine values are set together in the constructor and
 * only read back through getters, and with no setters an instance does not change after it is
 * built.
 */
package com.braritor.app.controllers.home;

public class RestaurantModel {

    private int restaurantId;
    private String restaurantName;
    private float deliveryFee;
    private float minimumOrder;
    private float deliveryTime;
    private String address;
    private int isTaxable;
    private float taxValue;
    private int acceptVouchers;

    public RestaurantModel(int restaurantId, String restaurantName, float deliveryFee, float minimumOrder,
                           float deliveryTime, String address, int isTaxable, float taxValue, int acceptVouchers) {

        this.restaurantId = restaurantId;
        this.restaurantName = restaurantName;
        this.deliveryFee = deliveryFee;
        this.minimumOrder = minimumOrder;
        this.deliveryTime = deliveryTime;
        this.address = address;
        this.isTaxable = isTaxable;
        this.taxValue = taxValue;
        this.acceptVouchers = acceptVouchers;
    }

    public float getMinimumOrder() {
        return minimumOrder;
    }

    public float getDeliveryFee() {
        return deliveryFee;
    }

    public int getRestaurantId() {
        return restaurantId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public float getDeliveryTime() {
        return deliveryTime;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the stored int as given, not a boolean; nothing in this class limits it to 0 or 1.
     */
    public int isTaxable() {
        return isTaxable;
    }

    public float getTaxValue() {
        return taxValue;
    }

    /**
     * Also an int returned as stored, with no range check here.
     */
    public int isAcceptVouchers() {
        return acceptVouchers;
    }

}
