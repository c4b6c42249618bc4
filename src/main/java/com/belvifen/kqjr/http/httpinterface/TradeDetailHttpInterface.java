/*
 * Fixes the assetsRecord path for an abstract endpoint typed to TradeDetail, with keys for account
 * and page.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.TradeDetail;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class TradeDetailHttpInterface extends
		HttpInterface<TradeDetail> {
	@Override
	public String getService_URI() {
		return "/openapi/user/assetsRecord";
			
	}

	public static final String account = "account";
	public static final String page = "page";
}
