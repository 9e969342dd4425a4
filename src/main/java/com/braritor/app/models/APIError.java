/*
 * Holds an API error response whose success, message and data keys Jackson binds through annotated
 * private fields, plus two client-side flags. isNetworkError is marked @JsonIgnore, so only the
 * two-argument constructor sets it and it otherwise stays false; isAuthError is a public field
 * also set there.
 */
package com.braritor.app.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class APIError {

    @JsonProperty("success")
    private boolean success;
    @JsonProperty("message")
    private String message;
    @JsonProperty("data")
    private List<Error> data;
    @JsonIgnore
    private boolean isNetworkError = false;
    public boolean isAuthError;

    public APIError() {
    }

    public APIError(boolean isNetworkError, boolean isAuthError) {
        this.isNetworkError = isNetworkError;
        this.isAuthError = isAuthError;
    }

    public boolean success() {
        return success;
    }

    public String message() {
        return message;
    }

    public List<Error> getData() {
        return data;
    }

    public boolean isNetworkError() {
        return isNetworkError;
    }
}
