package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.InvestmentInfoVO;

/**
 * 产品投资详情实体
 */
public class ProductInvestmentDetails extends BaseResultBody {


    InvestmentInfoVO investmentPageVO;

    public void setInvestmentPageVO(InvestmentInfoVO investmentPageVO) {
        this.investmentPageVO = investmentPageVO;
    }

    public InvestmentInfoVO getInvestmentPageVO() {
        return investmentPageVO;
    }
}
