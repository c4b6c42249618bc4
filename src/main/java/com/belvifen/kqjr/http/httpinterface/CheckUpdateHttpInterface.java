/*
 * Describes the upgrade check endpoint, with an Update result.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.Update;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class CheckUpdateHttpInterface extends
        HttpInterface<Update> {
    /**
     * code and version are static but not final, so they can be reassigned at runtime; channel
     * cannot.
     */
    public static String code = "code";
    public static String version = "version";
    public static final String channel="channelCode";
    @Override
    public String getService_URI() {
        return "/api/sysparam/upgrade";
    }
}
