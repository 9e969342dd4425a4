/*
 * Pairs an area id and name, optionally with an address id and full area name, as one Serializable
 * entry.
 */
package com.braritor.app.models.area;

import java.io.Serializable;

public class SpinnerData implements Serializable {
    private int addressId;
    private int areaId;
    private String areaName;
    private String fullAreaName;
    public SpinnerData(int addressId, int areaId, String areaName, String fullAreaName) {
        this.addressId = addressId;
        this.areaId = areaId;
        this.areaName = areaName;
        this.fullAreaName = fullAreaName;
    }
    /**
     * This short form leaves addressId at 0 and fullAreaName null, so callers reading those fields
     * get these defaults.
     */
    public SpinnerData(int areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getFullAreaName() {
        return fullAreaName;
    }
    public int getAddressId() {
        return addressId;
    }
}
