/*
 * Abstract login endpoint typed to Login, fixing the quicklogin path.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.Login;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class QuickLoginHttpInterface extends
		HttpInterface<Login> {
	@Override
	public String getService_URI() {
		return "/api/user/quicklogin";
	}

	public static final String Key_phone = "phone";
	/**
	 * Key_sms holds the string vcode, not sms.
	 */
	public static final String Key_sms = "vcode";
}
