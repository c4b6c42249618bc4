/*
 * Abstract endpoint for the local cancel path whose result type is plain String, keyed by userId.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.http.HttpInterface;

public abstract class UserCancelHttpInterface extends HttpInterface<String> {
	@Override
	public String getService_URI() {
		return "/api/user/local/cancel";
	}

	public static final String key_userId = "userId";
}
