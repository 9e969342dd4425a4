package com.braritor.app.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer of the version check: result is "maintenance", "update" or anything else; extra is the
 * HTML message of the maintenance dialog.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateCheckerModel {

    @JsonProperty("result")
    private String result;
    @JsonProperty("extra")
    private String extra;

    public String getResult() {
        return result;
    }

    public String getExtra() {
        return extra;
    }
}
