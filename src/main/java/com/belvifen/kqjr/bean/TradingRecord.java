/*
 * Extends BaseResultBody with a list of OrderFormVO entries, the same shape as AssetsReport, kept
 * by reference through plain accessors.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.OrderFormVO;

import java.util.List;

/**
 * 交易记录实体
 */

public class TradingRecord extends BaseResultBody {
    List<OrderFormVO> orderFormVOs;

    public void setOrderFormVOs(List<OrderFormVO> orderFormVOs) {
        this.orderFormVOs = orderFormVOs;
    }

    public List<OrderFormVO> getOrderFormVOs() {
        return orderFormVOs;
    }
}
