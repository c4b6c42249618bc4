/*
 * Describes the Android system parameter endpoint, with an OnLineString result.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.OnLineString;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class AppConfigHttpInterface extends
        HttpInterface<OnLineString> {
    public static final String key_type = "type";
    public static final String type_android = "3";

    @Override
    public boolean isCancelEnable() {
        return false;
    }

    @Override
    public String getService_URI() {
        return "/api/sysparam/android";
    }
}
