/*
 * Describes the pattern delete endpoint for a userId; its result type is a plain String.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.http.HttpInterface;

public abstract class GestureDeleteHttpInterface extends
        HttpInterface<String> {
    public static final String key_userId = "userId";

    @Override
    public String getService_URI() {
        return "/openapi/pattern/delete";
    }
}
