/*
 * Token reply whose snake_case field names are kept as they stand, with getters and setters
 * following the same names.
 */
package com.belvifen.kqjr.bean;

/**
 * /oauth/token 返回的令牌
 */
public class OAuthToken {
    String access_token;
    String refresh_token;
    /**
     * Held as a String, so any arithmetic on the lifetime needs parsing first.
     */
    String expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }
}
