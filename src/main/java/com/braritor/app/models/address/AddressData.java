/*
 * Holds an address id read from JSON by Jackson; unknown keys are skipped and null fields are left
 * out when written.
 */
package com.braritor.app.models.address;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AddressData {

    @JsonProperty("id")
    private int id;

    @JsonProperty("id")
    public int getId() { return id; }

}
