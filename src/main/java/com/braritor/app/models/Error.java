package com.braritor.app.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One entry of the data list of an error body (APIError): {"error": "message"}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Error {

    @JsonProperty("error")
    private String error;

    public String getError() {
        return error;
    }

    // My orders shows the entry itself as its message.
    @Override
    public String toString() {
        return error;
    }
}
