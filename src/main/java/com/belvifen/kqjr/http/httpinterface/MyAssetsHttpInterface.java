/*
 * Describes the same property path as AccountInfoHttpInterface, but parses the result as MyAssets.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.MyAssets;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class MyAssetsHttpInterface extends HttpInterface<MyAssets> {
    public static final String Key_access_token="access_token";
    public static final String Key_userId = "userId";

    @Override
    public String getService_URI() {
        return "/openapi/user/property/v2";
    }
}
