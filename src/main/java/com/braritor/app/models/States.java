package com.braritor.app.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.braritor.app.models.login.LoginAreaData;

import java.util.ArrayList;
import java.util.List;

/**
 * A state with the areas in it, as the states call returns them; the areas have the same shape as
 * the area of an address.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class States {

    @JsonProperty("id")
    private int id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("areas")
    private List<LoginAreaData> areas = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<LoginAreaData> getAreas() {
        return areas;
    }
}
