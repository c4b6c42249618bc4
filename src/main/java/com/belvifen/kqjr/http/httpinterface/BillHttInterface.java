/*
 * A concrete, paged statement endpoint. It sends page and size fields and returns a Bill, whose
 * page content becomes the OrderRecordVO list.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.Bill;
import com.belvifen.kqjr.bean.valueobject.OrderRecordVO;
import com.belvifen.kqjr.http.HttpListResultInterfaceCallBack;

import java.util.List;

public class BillHttInterface extends HttpListResultInterfaceCallBack<Bill, OrderRecordVO> {
    public static final String Key_access_token="access_token";
    public static final String Key_userId = "userId";
    public static final String key_pageNo = "page";
    public static final String key_pageSize = "size";

    /**
     * These are two named values for callers to send; neither is tied to a key in this class.
     */
    public static final String value_pay = "4";
    public static final String value_count_income = "8";

    @Override
    public List<OrderRecordVO> onGetListItem(Bill result) {
        List<OrderRecordVO> listItem = null;
        try {
            // If result or its page object is null, the exception is caught and the method returns
            // null instead of a list.
            listItem = result.getOrderRecordPageVO().getContent();
        } catch (Exception e) {

        }
        return listItem;
    }

    @Override
    public String getService_URI() {
        return "/openapi/orderform/statement";
    }

}
