/*
 * Abstract endpoint typed to InvestmentInfoVO for the product investment path with a productId
 * key; RequestProductInvestmentDetailsHttpInterface uses the same path.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.InvestmentInfoVO;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class RecordListHttpInterface extends
		HttpInterface<InvestmentInfoVO> {

	@Override
	public String getService_URI() {
		return "/api/product/investment";
	}

	public static final String productId = "productId";

}
