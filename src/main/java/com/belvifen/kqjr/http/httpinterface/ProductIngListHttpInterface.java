/*
 * Fixes the incomeing product path for an abstract endpoint typed to ProductListBean, whose single
 * key constant holds type.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.ProductListBean;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class ProductIngListHttpInterface extends
		HttpInterface<ProductListBean> {
	@Override
	public String getService_URI() {
		return "/api/product/incomeing";
	}

	public static final String product_type = "type";
}
