/*
 * Describes the home page product endpoint; the userkey constant sends the field name userId.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.Home;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class HomeHttpInterface extends HttpInterface<Home> {
    public static final String key_userkey = "userId";

    @Override
    public String getService_URI() {
        return "/api/product/homepage";
    }
}
