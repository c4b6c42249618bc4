/*
 * Models a paged product list response: the top object wraps one InvestmentPageVOBean, which holds
 * the page count and a list of ContentBean items, each carrying one product's fields. There is no
 * logic; data comes in through the setters or direct field writes and goes out through the
 * getters, and each level may be null, so reading an item means checking investmentPageVO, then
 * content, before indexing. ContentBean is the form a product takes in the list before it is
 * passed on as a ProductVO.
 */
package com.belvifen.kqjr.bean.valueobject;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import java.util.List;

/**
 * 产品列表 (分页)
 */
public class ProductVOa extends BaseResultBody {
    /**
     * Null until set, and getInvestmentPageVO returns it unchecked, so
     * getInvestmentPageVO().getContent() throws NullPointerException when the page object is
     * absent.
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
         * The server's page count as a plain int, 0 until set; nothing here compares it with the
         * size of content or with any page index.
         */
        int totalPages;
        /**
         * The getter returns this same list object, not a copy, so changes made through it are
         * seen by every holder of this bean; it may be null or empty.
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

        /**
         * 与 ProductVO 字段同名 (经 Intent 的 json 传递)
         */
        public static class ContentBean {
            /**
             * ContentBean declares all 19 of ProductVO's fields except productShowVO, under
             * identical names and types; renaming or retyping a field on one side without the
             * other breaks the name match the JSON hand-off relies on.
             */
            String id;
            String name;
            double rate;
            int deadline;
            int minQuota;
            /**
             * remainAmount, targetAmount and collectedAmount are ints, so like ProductVO's they
             * cap at 2147483647; nothing here keeps them consistent with one another.
             */
            int remainAmount;
            int targetAmount;
            int collectedAmount;
            /**
             * Package-private here, while ProductVO exposes status as a public field; access from
             * outside the package goes through getStatus.
             */
            int status;
            int type;
            int pushAppHome;
            // 详情页和购买页按 ProductVO 读取的字段
            double platformAddRate;
            int maxQuota;
            int interestModeType;
            int interestTimeType;
            /**
             * The four dates are strings copied as received, with no parsing, so a format change
             * on the server shows up only where they are read.
             */
            String shelveDate;
            String unshelveDate;
            String endDate;
            String payBackDate;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getRate() {
                return rate;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public int getDeadline() {
                return deadline;
            }

            public void setDeadline(int deadline) {
                this.deadline = deadline;
            }

            public int getMinQuota() {
                return minQuota;
            }

            public void setMinQuota(int minQuota) {
                this.minQuota = minQuota;
            }

            public int getRemainAmount() {
                return remainAmount;
            }

            public void setRemainAmount(int remainAmount) {
                this.remainAmount = remainAmount;
            }

            public int getTargetAmount() {
                return targetAmount;
            }

            public void setTargetAmount(int targetAmount) {
                this.targetAmount = targetAmount;
            }

            public int getCollectedAmount() {
                return collectedAmount;
            }

            public void setCollectedAmount(int collectedAmount) {
                this.collectedAmount = collectedAmount;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getPushAppHome() {
                return pushAppHome;
            }

            public void setPushAppHome(int pushAppHome) {
                this.pushAppHome = pushAppHome;
            }

            public double getPlatformAddRate() {
                return platformAddRate;
            }

            public void setPlatformAddRate(double platformAddRate) {
                this.platformAddRate = platformAddRate;
            }

            public int getMaxQuota() {
                return maxQuota;
            }

            public void setMaxQuota(int maxQuota) {
                this.maxQuota = maxQuota;
            }

            public int getInterestModeType() {
                return interestModeType;
            }

            public void setInterestModeType(int interestModeType) {
                this.interestModeType = interestModeType;
            }

            public int getInterestTimeType() {
                return interestTimeType;
            }

            public void setInterestTimeType(int interestTimeType) {
                this.interestTimeType = interestTimeType;
            }

            public String getShelveDate() {
                return shelveDate;
            }

            public void setShelveDate(String shelveDate) {
                this.shelveDate = shelveDate;
            }

            public String getUnshelveDate() {
                return unshelveDate;
            }

            public void setUnshelveDate(String unshelveDate) {
                this.unshelveDate = unshelveDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getPayBackDate() {
                return payBackDate;
            }

            public void setPayBackDate(String payBackDate) {
                this.payBackDate = payBackDate;
            }
        }
    }
}
