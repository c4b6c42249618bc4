/*
 * Abstract endpoint typed to OrderRecord that fixes the v2 order record list path and gives key
 * names for userId, status and page.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.OrderRecord;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class OrderRecordListHttpInterface extends
		HttpInterface<OrderRecord> {
	@Override
	public String getService_URI() {
		return "/openapi/orderform/record_list/v2";
	}

	public static final String userId = "userId";
	public static final String status = "status";
	public static final String page = "page";
}
