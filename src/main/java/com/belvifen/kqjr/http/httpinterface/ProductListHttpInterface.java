/*
 * Abstract endpoint for the raise product path, typed to ProductListBean, with key names for type,
 * access token and user id.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.ProductListBean;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class ProductListHttpInterface extends
		HttpInterface<ProductListBean> {
	@Override
	public String getService_URI() {
		return "/api/product/raise";
	}

	public static final String product_type = "type";
	public static final String Key_access_token = "access_token";
	public static final String Key_userId = "userId";
}
