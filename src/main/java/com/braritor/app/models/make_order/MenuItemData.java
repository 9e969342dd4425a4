/*
 * Gson request model for one ordered menu item: its id, quantity, note, add-ons and chosen option.
 * It is written under the SerializedName keys whenever an OrderData holding it is serialized.
 */
package com.braritor.app.models.make_order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MenuItemData {

    @SerializedName("id")
    private int id;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("note")
    private String note;

    /**
     * The empty default is replaced by whatever the constructor receives, so passing null yields
     * null rather than an empty list.
     */
    @SerializedName("add_on")
    private List<AddOnData> add_on = new ArrayList<>();

    /**
     * A single object, not a list, so one item carries at most one ItemChoices id.
     */
    @SerializedName("item_choices")
    private ItemChoices item_choices;

    public MenuItemData(int id, int quantity, String note, List<AddOnData> add_on, ItemChoices item_choices) {
        this.id = id;
        this.quantity = quantity;
        this.note = note;
        this.add_on = add_on;
        this.item_choices = item_choices;
    }

    public int getId() { return id; }

    public int getQuantity() { return quantity; }

    public String getNote() { return note; }

    public List<AddOnData> getAdd_on() { return add_on; }

    public ItemChoices getItem_choices() {
        return item_choices;
    }
}
