/*
 * Abstract endpoint for the product list path, typed to ProductVOa, with key names for paging,
 * status, token, user id and the rate and day ranges.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.ProductVOa;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class ProductListHttpInterfaceO extends
		HttpInterface<ProductVOa> {
	@Override
	public String getService_URI() {
		return "/api/product/list";
	}

	/**
	 * type and product_type hold the same string, so both constants name one and the same
	 * parameter.
	 */
	public static final String type = "type";
	public static final String product_type = "type";
	public static final String page = "page";
	public static final String Key_access_token = "access_token";
	public static final String Key_userId = "userId";
	public static final String size = "size";
	public static final String status = "status";
	public static final String minRates = "minRates";
	public static final String maxRates = "maxRates";
	public static final String minDays = "minDays";
	public static final String maxDays = "maxDays";

}
