/*
 * Invitation records: a total reward amount and a count at the top, plus an investList object. Its
 * content holds rows, each with a phone, an order amount and a reward amount, all Strings. The
 * count and the list are separate fields, and nothing here keeps them in step.
 */
package com.belvifen.kqjr.bean.valueobject;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import java.util.List;

/**
 * 邀请记录
 */
public class InviteRecordListBean extends BaseResultBody {
    /**
     * A String, unlike totalNum, so summing or comparing it needs parsing first.
     */
    String rewardAmount;
    /**
     * An int that reads 0 when absent; it is not derived from the content list size.
     */
    int totalNum;
    /**
     * Null when absent, so guard before calling getContent.
     */
    InvestListBean investList;

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public InvestListBean getInvestList() {
        return investList;
    }

    public void setInvestList(InvestListBean investList) {
        this.investList = investList;
    }

    /**
     * Maps only the content list and carries no totalPages, unlike the other paged beans.
     */
    public static class InvestListBean {
        List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * Static nested row type, distinct from the ContentBean types in other beans.
         */
        public static class ContentBean {
            String phone;
            /**
             * Amounts here are Strings, whereas OrderRecord's rows use ints for orderAmount.
             */
            String orderAmount;
            String rewardAmount;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getRewardAmount() {
                return rewardAmount;
            }

            public void setRewardAmount(String rewardAmount) {
                this.rewardAmount = rewardAmount;
            }
        }
    }
}
