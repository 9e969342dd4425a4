package com.braritor.app.models.make_order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * Chosen add-on of an ordered menu line, sent as its id and quantity; keyed for Jackson (orders)
 * and Gson (discount calculation).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AddOnData {
    @JsonProperty("id")
    @SerializedName("id")
    private int id;
    @JsonProperty("quantity")
    @SerializedName("quantity")
    private int quantity;

    public AddOnData(int id, int quantity) {
        this.id = id;
        this.quantity = quantity;
    }
}
