/*
 * Extends BaseResultBody with one OrderFormVO, the same value type that AssetsRecord holds, set
 * and read through plain accessors.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.OrderFormVO;

/**
 * 订单详情实体
 */

public class OrderDetail extends BaseResultBody {
    OrderFormVO orderFormVO;

    public void setOrderFormVO(OrderFormVO orderFormVO) {
        this.orderFormVO = orderFormVO;
    }

    public OrderFormVO getOrderFormVO() {
        return orderFormVO;
    }
}
