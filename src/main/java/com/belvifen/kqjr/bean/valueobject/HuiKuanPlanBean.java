/*
 * Repayment plan on top of the shared code and msg: a list of entries, each with a payment amount,
 * a profit and a full product.
 */
package com.belvifen.kqjr.bean.valueobject;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import java.util.List;

/**
 * 回款计划
 */
public class HuiKuanPlanBean extends BaseResultBody {
    /**
     * Here OrderFormVOsBean is a list entry, whereas OrderRecord's type of the same name is the
     * page object.
     */
    List<OrderFormVOsBean> orderFormVOs;

    public List<OrderFormVOsBean> getOrderFormVOs() {
        return orderFormVOs;
    }

    public void setOrderFormVOs(List<OrderFormVOsBean> orderFormVOs) {
        this.orderFormVOs = orderFormVOs;
    }

    public static class OrderFormVOsBean {
        /**
         * Whole-number ints, as is profit; both read 0 when absent.
         */
        int paymentAmount;
        int profit;
        /**
         * A full ProductVO per entry, so each row carries its own product details.
         */
        ProductVO productVO;

        public int getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(int paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public int getProfit() {
            return profit;
        }

        public void setProfit(int profit) {
            this.profit = profit;
        }

        public ProductVO getProductVO() {
            return productVO;
        }

        public void setProductVO(ProductVO productVO) {
            this.productVO = productVO;
        }
    }
}
