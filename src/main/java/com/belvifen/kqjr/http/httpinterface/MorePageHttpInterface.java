/*
 * Describes the help "more info" page endpoint, with a More result.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.More;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class MorePageHttpInterface extends HttpInterface<More> {
    public static final String Key_access_token="access_token";
    public static final String key_userId = "userId";

    @Override
    public String getService_URI() {
        return "/api/help/moreinfo";
    }
}
