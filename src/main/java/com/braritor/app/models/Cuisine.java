package com.braritor.app.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A cuisine of a restaurant; also cached with Gson inside Restaurant, by field name.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Cuisine {

    @JsonProperty("name")
    private String name;

    public String getName() {
        return name;
    }
}
