package com.braritor.app.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Envelope of every successful API response, with the same keys as APIError; data holds the
 * payload (mostly a list).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseModel<T> {

    @JsonProperty("success")
    private boolean success;
    @JsonProperty("message")
    private String message;
    @JsonProperty("data")
    private T data;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
