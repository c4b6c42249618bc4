/*
 * Abstract list-result endpoint for the order record list path, typed to TradingRecord with
 * OrderFormVO items.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.TradingRecord;
import com.belvifen.kqjr.bean.valueobject.OrderFormVO;
import com.belvifen.kqjr.http.HttpListResultInterface;

import java.util.List;

public abstract class TradingRecordHttpInterface extends
		HttpListResultInterface<TradingRecord, OrderFormVO> {

	@Override
	public String getService_URI() {
		return "/openapi/orderform/record_list";
	}

	public static final String Key_access_token = "access_token";
	public static final String Key_userId = "userId";

	@Override
	public List<OrderFormVO> onGetListItem(TradingRecord result) {
		// Stays null if the getter throws: any exception, including NullPointerException on a null
		// result, is swallowed and null is returned.
		List<OrderFormVO> list = null;
		try {
			list = result.getOrderFormVOs();
		} catch (Exception e) {
		}
		return list;
	}
}
