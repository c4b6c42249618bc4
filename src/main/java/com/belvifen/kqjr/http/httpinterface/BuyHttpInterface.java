/*
 * Describes the order placement endpoint with a NewBaseResultBody result.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class BuyHttpInterface extends HttpInterface<NewBaseResultBody> {
    public static final String userId="userId";
    /**
     * The constant is named productid, but the field sent is productId.
     */
    public static final String productid="productId";
    public static final String amount="amount";
    public static final String userRedPacketIds="userRedPacketIds";
    public static final String channel="channel";
    @Override
    public String getService_URI() {
        return "/openapi/orderform/order";
    }
}
