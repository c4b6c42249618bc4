/*
 * Abstract SMS send endpoint typed to NewBaseResultBody, with keys for the phone number and the
 * image vcode.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class SMSHttpInterface extends
		HttpInterface<NewBaseResultBody> {
	@Override
	public String getService_URI() {
		return "/api/sms/send";
	}

	public static final String Key_phone = "phone";
	public static final String imgVcode = "imgVcode";
}
