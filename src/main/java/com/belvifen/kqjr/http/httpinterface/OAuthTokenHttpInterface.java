/*
 * Describes the token endpoint, with field names for grant type, user credentials and client
 * credentials. Its result type, OAuthToken, is also the type AuthenticatorListener returns on a
 * 401.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.OAuthToken;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class OAuthTokenHttpInterface extends
        HttpInterface<OAuthToken> {
    public static final String key_grant_type = "grant_type";
    public static final String key_username = "username";
    public static final String key_password = "password";
    public static final String key_client_id = "client_id";
    public static final String key_client_secret = "client_secret";

    @Override
    public String getService_URI() {
        return "/oauth/token";
    }
}
