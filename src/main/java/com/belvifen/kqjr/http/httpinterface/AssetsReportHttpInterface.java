package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.AssetsReport;
import com.belvifen.kqjr.bean.valueobject.OrderFormVO;
import com.belvifen.kqjr.http.HttpListResultInterface;

import java.util.List;

/**
 * Describes the order list endpoint filtered by cash status. It returns AssetsReport, whose
 * OrderFormVO items feed the list callback.
 */
public abstract class AssetsReportHttpInterface extends
        HttpListResultInterface<AssetsReport, OrderFormVO> {
    public static final String Key_access_token="access_token";
    public static final String key_userId = "userId";
    public static final String key_status = "status";

    /**
     * These are the two values sent under key_status: "1" for the paid orders and "0" for the
     * unpaid ones.
     */
    public static final String value_payed = "1";
    public static final String value_unpay = "0";

    @Override
    public List<OrderFormVO> onGetListItem(AssetsReport result) {
        List<OrderFormVO> listItem = null;
        // Any exception is swallowed, including the NullPointerException from a null result, and
        // the caller then gets null instead of a list.
        try {
            listItem = result.getOrderFormVOs();
        } catch (Exception e) {

        }
        return listItem;
    }

    @Override
    public String getService_URI() {
        return "/openapi/orderform/cash_status";
    }
}
