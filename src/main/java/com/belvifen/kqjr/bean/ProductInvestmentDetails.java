/*
 * Extends BaseResultBody with one value named investmentPageVO. Its type is OrderRecordPageVO, the
 * same page type that Bill carries.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.OrderRecordPageVO;

/**
 * 产品投资详情实体
 */
public class ProductInvestmentDetails extends BaseResultBody {


    OrderRecordPageVO investmentPageVO;

    public void setInvestmentPageVO(OrderRecordPageVO investmentPageVO) {
        this.investmentPageVO = investmentPageVO;
    }

    public OrderRecordPageVO getInvestmentPageVO() {
        return investmentPageVO;
    }
}
