package com.braritor.app.models.menu_item;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An add-on of a menu item (item details) or of an order line (order details, with quantity).
 * Primitive fields read 0 or false when a key is absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AddOnsMeta {

    @JsonProperty("id")
    private int id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("price")
    private float price;
    @JsonProperty("status")
    private boolean status;
    @JsonProperty("quantity")
    private int quantity;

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

    public int getQuantity() {
        return quantity;
    }
}
