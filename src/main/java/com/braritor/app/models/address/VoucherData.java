/*
 * Carries a restaurant id, an order total and a voucher code as one value, set once by the
 * constructor and read through getters.
 */
package com.braritor.app.models.address;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class VoucherData {
    @SerializedName("restaurant_id")
    private int restaurant_id;

    @SerializedName("order_total_amount")
    private float order_total_amount;

    @SerializedName("voucher_code")
    private String voucher_code;

    /**
     * Arguments are stored as given, with no checks; a null voucher code stays null.
     */
    public VoucherData(int restaurant_id, float order_total_amount, String voucher_code) {
        this.restaurant_id = restaurant_id;
        this.order_total_amount = order_total_amount;
        this.voucher_code = voucher_code;
    }

    public int getRestaurant_id() {
        return restaurant_id;
    }

    public float getOrder_total_amount() {
        return order_total_amount;
    }

    public String getVoucher_code() {
        return voucher_code;
    }

}
