/*
 * Abstract registration endpoint typed to BaseResultBody for the user register path, with keys for
 * phone, vcode, password, channel code and client type.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class RegisterHttpInterface extends
		HttpInterface<BaseResultBody> {
	@Override
	public String getService_URI() {
		return "/api/user/register";
	}

	public static final String Key_phone = "phone";
	public static final String Key_vcode = "vcode";
	public static final String Key_password = "password";
	public static final String channelCode = "channelCode";
	public static final String clientType = "clientType"; 
}
