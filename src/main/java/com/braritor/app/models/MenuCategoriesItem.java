package com.braritor.app.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One menu item of a category as listed in the restaurant details.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MenuCategoriesItem {

    @JsonProperty("id")
    private int id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("price")
    private Float price;
    /**
     * The price as HTML, shown in place of price when non-empty.
     */
    @JsonProperty("price_formatted")
    public String price_formatted;
    @JsonProperty("image_thumbnail")
    private String image_thumbnail;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Float getPrice() {
        return price;
    }

    public String getImage_thumbnail() {
        return image_thumbnail;
    }
}
