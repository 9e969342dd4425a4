/*
 * Gson request body for placing an order: restaurant, address and payment method ids, an optional
 * note and voucher code, the item list and the client's total. Serializing it also writes every
 * MenuItemData in items, with their add-ons and choices nested inside.
 */
package com.braritor.app.models.make_order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OrderData {

    @SerializedName("restaurant_id")
    private int restaurant_id;

    @SerializedName("address_id")
    private int address_id;

    @SerializedName("payment_method_id")
    private int payment_method_id;

    @SerializedName("note")
    private String note;

    @SerializedName("voucher_code")
    private String voucher_code;

    /**
     * There is no getter for this field, but Gson reads fields directly, so the value is still
     * sent with the order.
     */
    @SerializedName("client_total_cost")
    private float client_total_cost;

    @SerializedName("items")
    private List<MenuItemData> items = new ArrayList<>();

    /**
     * Parameter order differs from field order: items comes before client_total_cost. The three
     * leading ints are the restaurant, address and payment method ids, in that order.
     */
    public OrderData(int restaurant_id, int address_id, int payment_method_id, String note, String voucher_code, List<MenuItemData> items, float client_total_cost) {
        this.restaurant_id = restaurant_id;
        this.address_id = address_id;
        this.payment_method_id = payment_method_id;
        this.note = note;
        this.voucher_code = voucher_code;
        this.items = items;
        this.client_total_cost = client_total_cost;
    }

    public int getRestaurant_id() {
        return restaurant_id;
    }

    public int getAddress_id() {
        return address_id;
    }

    public int getPayment_method_id() {
        return payment_method_id;
    }

    public String getNote() {
        return note;
    }

    public String getVoucher_code() {
        return voucher_code;
    }

    public List<MenuItemData> getItems() {
        return items;
    }
}
