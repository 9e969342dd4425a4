/*
 * Plain stand-in for the outside social sign-in service's SDK: the token of a log-in, with the
 * account it was given for (what the "me" Graph request answers).
 */
package com.facebook;

import org.json.JSONObject;

public class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;
    final JSONObject account;

    public AccessToken(String token, JSONObject account) {
        this.token = token;
        this.account = account;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    /**
     * Tokens here do not expire.
     */
    public boolean isExpired() {
        return false;
    }
}
