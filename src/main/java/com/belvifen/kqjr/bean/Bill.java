/*
 * Extends BaseResultBody with one OrderRecordPageVO. The field stays null until the setter runs,
 * and the getter returns whatever was stored.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.OrderRecordPageVO;

/**
 * 账户流水实体
 */

public class Bill extends BaseResultBody {
    OrderRecordPageVO orderRecordPageVO;

    public void setOrderRecordPageVO(OrderRecordPageVO orderRecordPageVO) {
        this.orderRecordPageVO = orderRecordPageVO;
    }

    public OrderRecordPageVO getOrderRecordPageVO() {
        return orderRecordPageVO;
    }
}
