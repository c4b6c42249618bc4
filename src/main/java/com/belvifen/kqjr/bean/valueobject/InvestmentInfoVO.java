/*
 * Paged investment records for a product. The result wraps one page object holding totalPages and
 * a content list. Each entry carries a blurPhone string, an int amount and a payment time. Rows
 * are reached through getInvestmentPageVO().getContent(), and either step may return null when
 * absent.
 */
package com.belvifen.kqjr.bean.valueobject;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import java.util.List;

/**
 * 产品的投资记录 (分页)
 */
public class InvestmentInfoVO extends BaseResultBody {
    /**
     * A single page object, not a list.
     */
    InvestmentPageVOBean investmentPageVO;

    public InvestmentPageVOBean getInvestmentPageVO() {
        return investmentPageVO;
    }

    public void setInvestmentPageVO(InvestmentPageVOBean investmentPageVO) {
        this.investmentPageVO = investmentPageVO;
    }

    public static class InvestmentPageVOBean {
        /**
         * 0 when absent, so a loop bounded by it fetches no pages.
         */
        int totalPages;
        /**
         * Null when absent, independently of totalPages.
         */
        List<ContentBean> content;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {
            /**
             * Taken as given in the reply; nothing here alters it.
             */
            String blurPhone;
            /**
             * An int, while OrderRecordVO keeps orderAmount as a String, so the two are not
             * interchangeable without conversion.
             */
            int orderAmount;
            /**
             * Held as text; sorting by time needs parsing on the caller side.
             */
            String paymentTime;

            public String getBlurPhone() {
                return blurPhone;
            }

            public void setBlurPhone(String blurPhone) {
                this.blurPhone = blurPhone;
            }

            public int getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(int orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getPaymentTime() {
                return paymentTime;
            }

            public void setPaymentTime(String paymentTime) {
                this.paymentTime = paymentTime;
            }
        }
    }
}
