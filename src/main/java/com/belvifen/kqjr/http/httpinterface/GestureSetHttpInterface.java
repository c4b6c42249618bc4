/*
 * Describes the pattern set endpoint, which takes userId and pattern fields and returns a plain
 * String.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.http.HttpInterface;

public abstract class GestureSetHttpInterface extends HttpInterface<String> {
    public static final String key_userId = "userId";
    public static final String key_pattern = "pattern";

    @Override
    public String getService_URI() {
        return "/openapi/pattern/set";
    }
}
