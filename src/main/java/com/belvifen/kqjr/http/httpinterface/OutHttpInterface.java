/*
 * Fixes the pool out path for an abstract endpoint typed to NewBaseResultBody, with key names for
 * the user id and the amount.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class OutHttpInterface extends
		HttpInterface<NewBaseResultBody> {
	@Override
	public String getService_URI() {
		return "/openapi/pool/out";
	}

	public static final String userId = "userId";
	public static final String amount = "amount";

}
