/*
 * Describes the password update endpoint, which takes phone, new password and verification code
 * fields.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class EditPassWordInterface extends HttpInterface<BaseResultBody> {
    public static final String Key_phone = "phone";
    public static final String Key_password = "password";
    public static final String Key_vcode = "vcode";

    @Override
    public String getService_URI() {
        return "/api/user/update_pwd";
    }
}
