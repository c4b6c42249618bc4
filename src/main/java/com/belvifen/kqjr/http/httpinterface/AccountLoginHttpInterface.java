/*
 * Describes the login check endpoint, with a Login result and the phone and password field names.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.Login;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class AccountLoginHttpInterface extends
        HttpInterface<Login> {
    public static final String Key_phone = "phone";
    public static final String Key_password = "password";

    @Override
    public String getService_URI() {
        return "/api/user/check";
    }
}
