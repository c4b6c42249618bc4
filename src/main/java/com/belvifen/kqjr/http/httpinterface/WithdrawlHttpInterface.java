/*
 * Abstract endpoint for the withdrawal apply path, typed to NewBaseResultBody, with keys for the
 * user id and the amount.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class WithdrawlHttpInterface extends
		HttpInterface<NewBaseResultBody> {
	@Override
	public String getService_URI() {
		return "/openapi/withdrawal/apply";
	}

	public static final String userId = "userId";
	public static final String amount = "amount";

}
