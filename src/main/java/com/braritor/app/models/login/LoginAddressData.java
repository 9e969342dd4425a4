/*
 * Jackson model for one address inside the login response, read from snake_case keys such as
 * "building_name" and "street_no". There are no setters, so Jackson writes the values straight
 * into the annotated private fields, and matching annotated getters read them back. Keys with no
 * matching field are ignored instead of failing the parse, and null fields are left out when the
 * object is written.
 */
package com.braritor.app.models.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LoginAddressData {

    /**
     * Nested object bound by Jackson as a whole; it stays null when the key is missing.
     */
    @JsonProperty("area")
    private LoginAreaData area;

    @JsonProperty("building_name")
    private String building_name;

    @JsonProperty("company")
    private String company;

    @JsonProperty("floor_unit")
    private String floor_unit;

    @JsonProperty("google_address")
    private String google_address;

    @JsonProperty("google_place_id")
    private String google_place_id;

    /**
     * Primitive, so an address whose JSON lacks "id" reads as 0 rather than null; is_default
     * likewise falls back to false.
     */
    @JsonProperty("id")
    private int id;

    @JsonProperty("is_default")
    private boolean is_default;

    @JsonProperty("label")
    private String label;

    @JsonProperty("postcode")
    private String postcode;

    @JsonProperty("street_no")
    private String street_no;

    @JsonProperty("label")
    public String getLabel() { return label; }

    @JsonProperty("company")
    public String getCompany() { return company; }

    @JsonProperty("id")
    public int getId() { return id; }

    @JsonProperty("is_default")
    public boolean getIs_default() { return is_default; }

    @JsonProperty("building_name")
    public String getBuilding_name() { return building_name; }

    @JsonProperty("floor_unit")
    public String getFloor_unit() { return floor_unit; }

    @JsonProperty("street_no")
    public String getStreet_no() { return street_no; }

    @JsonProperty("postcode")
    public String getPostcode() { return postcode; }

    @JsonProperty("area")
    public LoginAreaData getArea() { return area; }

    @JsonProperty("google_place_id")
    public String getGoogle_place_id() { return google_place_id; }

    @JsonProperty("google_address")
    public String getGoogle_address() { return google_address; }
}
