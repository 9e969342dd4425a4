/*
 * Plain holder for one menu item; both prices are kept as strings.
 */
package com.braritor.app.controllers.search.models;

public class MenuItemDetails {

    public int id;
    public String name;
    public String desc;
    public String price;
    public String priceFormatted;
    public String imageUrl;
}
