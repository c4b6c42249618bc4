/*
 * Abstract endpoint for the withdrawal list path, typed to WithdrawRecord, with keys for the user
 * id and the page.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.WithdrawRecord;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class WithdrawRecordHttpInterface extends
		HttpInterface<WithdrawRecord> {
	@Override
	public String getService_URI() {
		return "/openapi/withdrawal/list";
	}

	public static final String userId = "userId";
	public static final String page = "page";

}
