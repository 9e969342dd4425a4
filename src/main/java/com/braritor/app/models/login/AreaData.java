package com.braritor.app.models.login;

import com.braritor.app.models.area.SpinnerData;

/**
 * The area of a saved address, kept as the app keeps any area.
 */
public class AreaData extends SpinnerData {

    public AreaData(int areaId, String areaName) {
        super(areaId, areaName);
    }
}
