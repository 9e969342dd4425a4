/*
 * Plain stand-in for the outside services' client API: a call that failed with a status.
 */
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    public ApiException(Status status) {
        super(status.statusCode + ": " + status.getStatusMessage());
    }
}
