/*
 * Describes the account property endpoint, with results parsed as UserVOAndpPropetryVO.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class AccountInfoHttpInterface extends
        HttpInterface<UserVOAndpPropetryVO> {
    public static final String Key_access_token = "access_token";
    public static final String key_userId = "userId";
    /**
     * The constant is named channel but holds the field name channelCode.
     */
    public static final String channel = "channelCode";
    @Override
    public String getService_URI() {
        return "/openapi/user/property/v2";
    }
}
