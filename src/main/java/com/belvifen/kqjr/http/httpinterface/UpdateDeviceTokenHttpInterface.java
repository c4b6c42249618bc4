/*
 * Abstract endpoint for the push msg path, typed to NewBaseResultBody, with keys for the device
 * token, client type and phone.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class UpdateDeviceTokenHttpInterface extends
		HttpInterface<NewBaseResultBody> {
	@Override
	public String getService_URI() {
		return "/api/push/msg";
	}

	public static final String deviceToken = "deviceToken";
	public static final String clientType = "clientType";
	public static final String phone = "phone";
}
