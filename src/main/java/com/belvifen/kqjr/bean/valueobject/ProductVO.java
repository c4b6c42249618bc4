/*
 * Carries one product's data as plain fields with getter and setter pairs and no logic; the nested
 * ProductShowVO adds only a product id. Its field names mirror ProductVOa.ContentBean one for one
 * apart from productShowVO, which has no counterpart there, so that field gets no value when a
 * ContentBean's JSON is read as this class.
 */
package com.belvifen.kqjr.bean.valueobject;

/**
 * 产品. 金额单位为分, rate 为小数 (0.08 即 8%). 与 ProductVOa.ContentBean 字段同名 (经 Intent 的 json 传递)
 */
public class ProductVO {
    /**
     * Fields are package-private, so code in this package may read or write them directly and skip
     * the accessors; a new instance holds null, 0 and 0.0 until set.
     */
    String id;
    String name;
    /**
     * Kept as a double, so any sum with platformAddRate may carry binary rounding error (0.1 + 0.2
     * gives 0.30000000000000004); round before display.
     */
    double rate;
    double platformAddRate;
    int deadline;
    int minQuota;
    int maxQuota;
    /**
     * These three amounts are int fen, so values above 2147483647 fen (about 21.47 million yuan)
     * cannot be held; for example 1000000 fen is 10000.00 yuan.
     */
    int remainAmount;
    int targetAmount;
    int collectedAmount;
    /**
     * Public as well as wrapped by getStatus and setStatus; both routes read and write the same
     * field.
     */
    public int status;
    int type;
    int pushAppHome;
    int interestModeType;
    int interestTimeType;
    /**
     * Dates stay raw strings; nothing here parses or validates their format, so an empty or
     * malformed value passes through unchanged.
     */
    String shelveDate;
    String unshelveDate;
    String endDate;
    String payBackDate;
    /**
     * Public and null until set; ProductShowVO is a separate object, so callers must null-check it
     * before reading its productId.
     */
    public ProductShowVO productShowVO;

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

    public double getPlatformAddRate() {
        return platformAddRate;
    }

    public void setPlatformAddRate(double platformAddRate) {
        this.platformAddRate = platformAddRate;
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

    public int getMaxQuota() {
        return maxQuota;
    }

    public void setMaxQuota(int maxQuota) {
        this.maxQuota = maxQuota;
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

    public ProductShowVO getProductShowVO() {
        return productShowVO;
    }

    public void setProductShowVO(ProductShowVO productShowVO) {
        this.productShowVO = productShowVO;
    }

    public static class ProductShowVO {
        String productId;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }
}
