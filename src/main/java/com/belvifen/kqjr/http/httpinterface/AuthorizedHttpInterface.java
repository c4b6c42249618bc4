/*
 * Describes the authorization check endpoint, which takes interfaceType and mobile fields and
 * returns an AuthorizedBean.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.AuthorizedBean;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class AuthorizedHttpInterface extends HttpInterface<AuthorizedBean> {
    public static final String interfaceType = "interfaceType";
    public static final String mobile = "mobile";

    @Override
    public String getService_URI() {
        return "/api/user/isAuthorized";
    }
}
