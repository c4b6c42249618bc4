/*
 * Describes the repayment plan endpoint for a userId, with a HuiKuanPlanBean result.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.HuiKuanPlanBean;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class HuiKuanPlanHttpInterface extends HttpInterface<HuiKuanPlanBean> {
    public static final String userId = "userId";

    @Override
    public String getService_URI() {
        return "/openapi/orderform/payback/plan";
    }
}
