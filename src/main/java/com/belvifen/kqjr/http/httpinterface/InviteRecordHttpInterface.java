/*
 * Describes the invitation record list endpoint, keyed by a mobile field.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.InviteRecordListBean;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class InviteRecordHttpInterface extends HttpInterface<InviteRecordListBean> {
    public static final String mobile="mobile";
    @Override
    public String getService_URI() {
        return "/api/invest/list";
    }
}
