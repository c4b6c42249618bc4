/*
 * Holds a single OrderFormVO through a plain setter and getter; unlike its sibling beans, it does
 * not extend BaseResultBody.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.valueobject.OrderFormVO;

/**
 * 交易记录实体
 */

public class AssetsRecord {
    OrderFormVO orderFormVO;

    public void setOrderFormVO(OrderFormVO orderFormVO) {
        this.orderFormVO = orderFormVO;
    }

    public OrderFormVO getOrderFormVO() {
        return orderFormVO;
    }
}
