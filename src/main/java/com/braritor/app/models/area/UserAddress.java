/*
 * Holds one saved address as sent to or from the server, with Gson keys in snake_case and values
 * fixed by the constructor. Every field is read through a getter, and there are no setters.
 */
package com.braritor.app.models.area;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserAddress {

    /**
     * area_id is a primitive int, so a key missing from the JSON leaves 0 rather than null;
     * is_default likewise stays false.
     */
    @SerializedName("area_id")
    private int area_id;

    @SerializedName("building_name")
    private String building_name;

    @SerializedName("google_address")
    private String google_address;

    @SerializedName("google_place_id")
    private String google_place_id;

    @SerializedName("floor_unit")
    private String floor_unit;

    @SerializedName("street_no")
    private String street_no;

    @SerializedName("label")
    private String label;

    /**
     * is_default is a boolean here, whereas UserAddressData keeps it as an int.
     */
    @SerializedName("is_default")
    private boolean is_default;

    @SerializedName("postcode")
    private String postcode;

    @SerializedName("company")
    private String company;


    //Model Constructor
    public UserAddress(int area_id, String google_address, String google_place_id, String building_name, String floor_unit, String street_no, String label, boolean is_default, String postcode, String company) {
        this.area_id = area_id;
        this.building_name = building_name;
        this.google_address = google_address;
        this.google_place_id = google_place_id;
        this.floor_unit = floor_unit;
        this.street_no = street_no;
        this.label = label;
        this.is_default = is_default;
        this.postcode = postcode;
        this.company = company;
    }

    //getters
    public int getArea_id() {
        return area_id;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public String getGoogle_address() {
        return google_address;
    }

    public String getGoogle_place_id() {
        return google_place_id;
    }

    public String getFloor_unit() {
        return floor_unit;
    }

    public String getStreet_no() {
        return street_no;
    }

    public String getLabel() {
        return label;
    }

    public boolean getIs_default() {
        return is_default;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getCompany() {
        return company;
    }
}
