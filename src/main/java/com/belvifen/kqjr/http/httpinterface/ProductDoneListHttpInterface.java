/*
 * Abstract product list endpoint typed to ProductListBean, with one key naming the type parameter.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.ProductListBean;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class ProductDoneListHttpInterface extends
		HttpInterface<ProductListBean> {
	@Override
	public String getService_URI() {
		// The path is read from the shared HttpAddress constant, so editing that constant changes
		// this request.
		return HttpAddress.ProductIDoneList;
	}

	public static final String product_type = "type";
}
