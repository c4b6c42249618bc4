/*
 * Abstract endpoint typed to UserDealBean for the deal_status path, with one userId key.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.UserDealBean;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class UserDealStatusHttpInterface extends
		HttpInterface<UserDealBean> {
	@Override
	public String getService_URI() {
		return "/openapi/user/deal_status";
	}

	public static final String userId = "userId";

}
