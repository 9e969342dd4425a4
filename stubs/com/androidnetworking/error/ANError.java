/*
 * Replacement of the Fast Android Networking library: a failed request. A non-2xx answer carries
 * its body and code ("responseFromServerError"); a transport failure has no body and code 0
 * ("connectionError"); a body that is not a JSON object gives "parseError".
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    private final String errorDetail;
    private final String errorBody;
    private final int errorCode;

    public ANError(String errorDetail, String errorBody, int errorCode, Throwable cause) {
        super(cause);
        this.errorDetail = errorDetail;
        this.errorBody = errorBody;
        this.errorCode = errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
