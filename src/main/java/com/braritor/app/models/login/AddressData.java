/*
 * Plain in-app holder for one saved address, with no JSON annotations, filled only through its
 * constructor and read through getters. It holds the same address fields as LoginAddressData,
 * except that the area is an int id rather than a nested object. isDefault is a primitive, so it
 * reads false unless true is passed in.
 */
package com.braritor.app.models.login;

public class AddressData {

    private int areaId;
    private int addressId;
    private String googleAddress;
    private String googlePlaceId;
    private String buildingName;
    private String floorUnit;
    private String streetNumber;
    private String label;
    private boolean isDefault;
    private String postCode;
    private String company;

    /**
     * Parameters take areaId before addressId, while the body sets them in the other order; both
     * are ints, so swapping the two arguments compiles and stores each id in the other's field.
     */
    public AddressData(int areaId, int addressId, String googleAddress, String googlePlaceId, String buildingName,
                       String floorUnit, String streetNumber, String label, boolean isDefault, String postCode, String company) {
        this.addressId = addressId;
        this.areaId = areaId;
        this.googleAddress = googleAddress;
        this.googlePlaceId = googlePlaceId;
        this.buildingName = buildingName;
        this.floorUnit = floorUnit;
        this.streetNumber = streetNumber;
        this.label = label;
        this.isDefault = isDefault;
        this.postCode = postCode;
        this.company = company;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getGooglePlaceId() {
        return googlePlaceId;
    }

    public String getGoogleAddress() {
        return googleAddress;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getFloorUnit() {
        return floorUnit;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getLabel() {
        return label;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getCompany() {
        return company;
    }
}
