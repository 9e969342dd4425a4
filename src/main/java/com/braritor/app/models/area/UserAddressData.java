/*
 * Keeps a stored address together with its own address id and builds a one-line display label
 * through getFormattedAddress.
 */
package com.braritor.app.models.area;

public class UserAddressData {
    private int addressId;
    private int areaId;

    private String building_name;
    private String google_address;
    private String google_place_id;
    private String floor_unit;
    private String street_no;
    private String label;
    /**
     * is_default is an int flag here, unlike the boolean in UserAddress.
     */
    private int is_default;
    private String postcode;
    private String company;

    //Model Constructor
    public UserAddressData(int addressId, int areaId, String google_address, String google_place_id,
                           String building_name, String floor_unit, String street_no, String label,
                           int is_default, String postcode, String company) {
        this.addressId = addressId;
        this.areaId = areaId;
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

    public int getAddress_id() {
        return this.addressId;
    }

    public int getAreaId() {
        return this.areaId;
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

    public int getIs_default() {
        return is_default;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getCompany() {
        return company;
    }

    /**
     * Returns the floor unit, a comma, then the Google address capped at 80 characters: a
     * 100-character address keeps its first 80 and gains an ellipsis, while an 80-character one is
     * kept whole with no ellipsis.
     */
    public String getFormattedAddress() {

        // A null address is treated as empty, so the length checks below cannot fail.
        String google_address = this.getGoogle_address() == null
                ? ""
                : this.getGoogle_address();

        boolean cutString = google_address.length() > 80;

        String shortenGoogleAddress = google_address.substring(0, Math.min(80, google_address.length()));

        // An empty address shows a placeholder instead; a null floor unit prints as the text null.
        shortenGoogleAddress = google_address.length() == 0
                ? "(NOT SET!!)"
                : shortenGoogleAddress + ((cutString) ? "..." : "");

        return this.getFloor_unit() + ", " + shortenGoogleAddress;
    }
}
