/*
 * Paged investment records. orderFormVOs is a single page object with totalPages and a content
 * list. Each row holds an int amount, an int profit and the product. Its nested OrderFormVOsBean
 * is the page, while HuiKuanPlanBean's type of the same name is a list entry.
 */
package com.belvifen.kqjr.bean.valueobject;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import java.util.List;

/**
 * 投资记录 (分页)
 */
public class OrderRecord extends BaseResultBody {
    /**
     * One page object, despite the plural name; null when absent.
     */
    OrderFormVOsBean orderFormVOs;

    public OrderFormVOsBean getOrderFormVOs() {
        return orderFormVOs;
    }

    public void setOrderFormVOs(OrderFormVOsBean orderFormVOs) {
        this.orderFormVOs = orderFormVOs;
    }

    public static class OrderFormVOsBean {
        /**
         * 0 when absent, so a loop bounded by it fetches no pages.
         */
        int totalPages;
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
             * Ints, as is profit, so only whole values are kept; both read 0 when absent.
             */
            int orderAmount;
            int profit;
            /**
             * A full product per row; null when absent.
             */
            ProductVO productVO;

            public int getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(int orderAmount) {
                this.orderAmount = orderAmount;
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
}
