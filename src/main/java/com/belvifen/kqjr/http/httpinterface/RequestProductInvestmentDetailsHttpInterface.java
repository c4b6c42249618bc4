/*
 * Concrete list-result endpoint for the product investment path, typed to ProductInvestmentDetails
 * with OrderRecordVO items; onGetListItem pulls the rows out, and the keys cover product id,
 * token, user id and paging.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.ProductInvestmentDetails;
import com.belvifen.kqjr.bean.valueobject.OrderRecordVO;
import com.belvifen.kqjr.http.HttpListResultInterfaceCallBack;

import java.util.List;

public class RequestProductInvestmentDetailsHttpInterface extends
		HttpListResultInterfaceCallBack<ProductInvestmentDetails, OrderRecordVO> {

	@Override
	public String getService_URI() {
		return "/api/product/investment";
	}

	public static final String Key_ProductId = "productId";
	public static final String Key_access_token = "access_token";
	public static final String Key_userId = "userId";
	public static final String Key_PageNo = "page";
	public static final String Key_PageSize = "size";

	@Override
	public List<OrderRecordVO> onGetListItem(
			ProductInvestmentDetails result) {
		// Reads the page object, then its content; with no null checks, a null result or page
		// object throws NullPointerException.
		return result.getInvestmentPageVO().getContent();
	}

}
