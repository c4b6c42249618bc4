/*
 * Describes the paged coupon list endpoint, filtered by userId, status, type and page fields.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.CouponList;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class CouponListHttpInterface extends HttpInterface<CouponList> {
    public static final String userId="userId";
    public static final String status="status";
    public static final String type="type";
    public static final String page="page";
    @Override
    public String getService_URI() {
        return "/openapi/redpacket/status/v2";
    }
}
