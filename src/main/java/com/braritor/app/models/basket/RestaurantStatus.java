/*
 * Maps a restaurant's ordering status from JSON through Jackson, with each key bound by
 * @JsonProperty on its field, getter and setter. Unknown keys are ignored on read and null values
 * are omitted on write, so a partly filled object serializes only the fields that are set.
 */
package com.braritor.app.models.basket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RestaurantStatus {

    /**
     * All fields use boxed types, so a key absent from the JSON stays null instead of defaulting
     * to 0 or false; callers must check for null before unboxing.
     */
    @JsonProperty("id")
    private Integer id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("status")
    private String status;
    @JsonProperty("delivery_fee")
    private Float delivery_fee;
    @JsonProperty("delivery_time")
    private Float delivery_time;
    /**
     * accepts_vouchers and is_taxable are Boolean objects, and using one in a condition while it
     * is null throws a NullPointerException on unboxing.
     */
    @JsonProperty("accepts_vouchers")
    private Boolean accepts_vouchers;
    @JsonProperty("is_taxable")
    private Boolean is_taxable;
    /**
     * tax_value is stored as read; nothing here applies it to a price or checks is_taxable first.
     */
    @JsonProperty("tax_value")
    private Float tax_value;
    @JsonProperty("minimum_order_amount")
    private Float minimum_order_amount;
    /**
     * Payment methods arrive as a plain string array, and the getter returns that same array, so
     * edits to it change this object.
     */
    @JsonProperty("allowed_payment_methods")
    private String[] allowed_payment_methods;

    @JsonProperty("id")
    public Integer getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(Integer id) {
        this.id = id;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("delivery_fee")
    public Float getDelivery_fee() {
        return delivery_fee;
    }

    @JsonProperty("delivery_fee")
    public void setDelivery_fee(Float delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    @JsonProperty("delivery_time")
    public Float getDelivery_time() {
        return delivery_time;
    }

    @JsonProperty("delivery_time")
    public void setDelivery_time(Float delivery_time) {
        this.delivery_time = delivery_time;
    }

    @JsonProperty("accepts_vouchers")
    public Boolean getAccepts_vouchers() {
        return accepts_vouchers;
    }

    @JsonProperty("accepts_vouchers")
    public void setAccepts_vouchers(Boolean accepts_vouchers) {
        this.accepts_vouchers = accepts_vouchers;
    }

    @JsonProperty("is_taxable")
    public Boolean getIs_taxable() {
        return is_taxable;
    }

    @JsonProperty("is_taxable")
    public void setIs_taxable(Boolean is_taxable) {
        this.is_taxable = is_taxable;
    }

    @JsonProperty("tax_value")
    public Float getTax_value() {
        return tax_value;
    }

    @JsonProperty("tax_value")
    public void setTax_value(Float tax_value) {
        this.tax_value = tax_value;
    }

    @JsonProperty("minimum_order_amount")
    public Float getMinimum_order_amount() {
        return minimum_order_amount;
    }

    @JsonProperty("minimum_order_amount")
    public void setMinimum_order_amount(Float minimum_order_amount) {
        this.minimum_order_amount = minimum_order_amount;
    }

    @JsonProperty("allowed_payment_methods")
    public String[] getAllowed_payment_methods() {
        return allowed_payment_methods;
    }

    /**
     * Stores the given array without copying it; null leaves the field null, and the key is
     * dropped on write.
     */
    @JsonProperty("allowed_payment_methods")
    public void setAllowed_payment_methods(String[] allowed_payment_methods) {
        this.allowed_payment_methods = allowed_payment_methods;
    }
}
