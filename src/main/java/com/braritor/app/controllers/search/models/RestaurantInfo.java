/*
 * Plain holder for one restaurant's listing data, with its menu items as MenuItemDetails and its
 * custom fields; the Boolean fields are boxed, so each may be null as well as true or false.
 */
package com.braritor.app.controllers.search.models;

import com.braritor.app.models.RestaurantCustomFields;

import java.util.ArrayList;
import java.util.List;

public class RestaurantInfo {

    public int id;
    public String restaurantName;
    public String vendorType;
    public int areaId;
    public String OperationStatus;
    public String restaurantImage;
    public Boolean halal;
    public String performance;
    public String deliveryInfo;
    public float rating;
    public String cuisines;
    public ArrayList<MenuItemDetails> items;
    public Boolean show_gallery;
    public List<RestaurantCustomFields> custom_fields;

}
