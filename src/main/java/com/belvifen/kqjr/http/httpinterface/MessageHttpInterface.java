/*
 * Describes the typed, paged message endpoint under /api, with userId, type and page fields.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.Messages;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class MessageHttpInterface extends HttpInterface<Messages> {
    public static final String userId="userId";
    public static final String type="type";
    public static final String page="page";
    @Override
    public String getService_URI() {
        return "/api/user/messages";
    }
}
