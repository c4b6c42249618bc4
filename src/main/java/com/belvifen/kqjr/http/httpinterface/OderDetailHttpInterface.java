/*
 * Describes the order details endpoint, keyed by access_token, userId and orderFormId fields, with
 * an OrderDetail result.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.OrderDetail;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class OderDetailHttpInterface extends HttpInterface<OrderDetail> {
    public static final String Key_access_token="access_token";
    public static final String Key_userId="userId";
    public static final String key_orderFormId = "orderFormId";

    @Override
    public String getService_URI() {
        return "/openapi/orderform/details";
    }
}
