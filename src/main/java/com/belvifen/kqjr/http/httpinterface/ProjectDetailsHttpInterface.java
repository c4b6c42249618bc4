/*
 * Fixes the product details path for an abstract endpoint typed to ProductDetail, taking the
 * product under the productId key.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.ProductDetail;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class ProjectDetailsHttpInterface extends
		HttpInterface<ProductDetail> {

	@Override
	public String getService_URI() {
		return "/api/product/details";
	}

	public static final String Key_productId = "productId";

}
