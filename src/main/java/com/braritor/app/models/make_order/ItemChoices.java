/*
 * Wraps one choice id; inside a MenuItemData sent with Gson it appears as an object of the form
 * {"id": 3}.
 */
package com.braritor.app.models.make_order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ItemChoices {
    @JsonProperty("id")
    private int id;

    public ItemChoices(int id) {
        this.id = id;
    }

    public int getId(){return id;}
}
