package com.braritor.app.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A menu category of a restaurant with its items; the name may hold HTML. The item list stays
 * null when the key is absent.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MenuCategory {

    @JsonProperty("name")
    private String name;
    @JsonProperty("menuCategoriesItems")
    private List<MenuCategoriesItem> menuCategoriesItems;

    public String getName() {
        return name;
    }

    public List<MenuCategoriesItem> getMenuCategoriesItems() {
        return menuCategoriesItems;
    }
}
