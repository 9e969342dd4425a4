/*
 * Replacement of the Fast Android Networking library: a failed request. A non-2xx answer carries
 * its body ("responseFromServerError"); a transport failure has no body ("connectionError"); a
 * body that is not a JSON object gives "parseError".
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    private final String errorDetail;
    private final String errorBody;

    public ANError(String errorDetail, String errorBody, Throwable cause) {
        super(cause);
        this.errorDetail = errorDetail;
        this.errorBody = errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
