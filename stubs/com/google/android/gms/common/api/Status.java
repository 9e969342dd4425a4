/*
 * Plain stand-in for the outside services' client API: the status of a failed call.
 */
package com.google.android.gms.common.api;

public class Status {

    final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
