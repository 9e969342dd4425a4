package com.braritor.app.models.survey;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One answer of the survey; its id is sent back when the user picks it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SurveyModelData {

    @JsonProperty("id")
    private int id;
    @JsonProperty("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
