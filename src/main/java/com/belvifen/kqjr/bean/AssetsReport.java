/*
 * Extends BaseResultBody with a list of OrderFormVO entries; the accessors store and return the
 * same list reference without copying.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.OrderFormVO;

import java.util.List;

/**
 * 资金报告实体
 */

public class AssetsReport extends BaseResultBody {
    List<OrderFormVO> orderFormVOs;

    public void setOrderFormVOs(List<OrderFormVO> orderFormVOs) {
        this.orderFormVOs = orderFormVOs;
    }

    public List<OrderFormVO> getOrderFormVOs() {
        return orderFormVOs;
    }
}
