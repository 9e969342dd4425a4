/*
 * Jackson model for an order as the server returns it: id, status, reference number, restaurant
 * name, delivery details, totals, and a payment URL with a payment method id. Values enter through
 * annotated setters and leave through annotated getters under the same snake_case keys. Because it
 * implements Serializable, a whole instance can go through Java serialization, and this works
 * because every field is a String, a number or an Integer.
 */
package com.braritor.app.models.make_order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OrdersMeta implements Serializable {

    @JsonProperty("id")
    private int id;

    @JsonProperty("status")
    private String status;

    @JsonProperty("reference_number")
    private String reference_number;

    @JsonProperty("restaurant_name")
    private String restaurant_name;

    /**
     * Kept as the raw string from the response; no date parsing happens here.
     */
    @JsonProperty("order_date_time")
    private String order_date_time;

    @JsonProperty("restaurant_delivery_fee")
    private float restaurant_delivery_fee;

    @JsonProperty("restaurant_delivery_time")
    private int restaurant_delivery_time;

    /**
     * total and total_with_voucher are separate floats, both set only from the response and never
     * computed from each other in this class.
     */
    @JsonProperty("total")
    private float total;

    @JsonProperty("total_with_voucher")
    private float total_with_voucher;

    /**
     * Stored as paymentUrl but bound to the JSON key "url"; Jackson applies this field's name to
     * the plain getter and setter below, so they also read and write "url".
     */
    @JsonProperty("url")
    private String paymentUrl;

    /**
     * A boxed Integer, unlike the other numbers: when the response has no payment_method_id it
     * stays null, and NON_NULL drops it when the object is written back out. A missing int or
     * float such as total reads as 0 instead.
     */
    @JsonProperty("payment_method_id")
    private Integer paymentMethodId;

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public Integer getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(Integer paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    @JsonProperty("id")
    public void setId(int id) { this.id = id; }

    @JsonProperty("status")
    public void setStatus(String status) { this.status = status; }

    @JsonProperty("reference_number")
    public void setReference_number(String reference_number) { this.reference_number = reference_number; }

    @JsonProperty("restaurant_name")
    public void setRestaurant_name(String restaurant_name) { this.restaurant_name = restaurant_name; }

    @JsonProperty("order_date_time")
    public void setOrder_date_time(String order_date_time) { this.order_date_time = order_date_time; }

    @JsonProperty("restaurant_delivery_fee")
    public void setRestaurant_delivery_fee(float restaurant_delivery_fee) { this.restaurant_delivery_fee = restaurant_delivery_fee; }

    @JsonProperty("restaurant_delivery_time")
    public void setRestaurant_delivery_time(int restaurant_delivery_time) { this.restaurant_delivery_time = restaurant_delivery_time; }

    @JsonProperty("total")
    public void setTotal(float total) { this.total = total; }

    @JsonProperty("total_with_voucher")
    public void setTotal_with_voucher(float total_with_voucher) { this.total_with_voucher = total_with_voucher; }

    @JsonProperty("id")
    public int getId() { return id; }

    @JsonProperty("status")
    public String getStatus() { return status; }

    @JsonProperty("reference_number")
    public String getReference_number() { return reference_number; }

    @JsonProperty("restaurant_name")
    public String getRestaurant_name() { return restaurant_name; }

    @JsonProperty("order_date_time")
    public String getOrder_date_time() { return order_date_time; }

    @JsonProperty("restaurant_delivery_fee")
    public float getRestaurant_delivery_fee() { return restaurant_delivery_fee; }

    @JsonProperty("restaurant_delivery_time")
    public int getRestaurant_delivery_time() { return restaurant_delivery_time; }

    @JsonProperty("total")
    public float getTotal() { return total; }

    @JsonProperty("total_with_voucher")
    public float getTotal_with_voucher() { return total_with_voucher; }
}
