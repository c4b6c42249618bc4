/*
 * One order in full: an id, the nested product, amounts and profit, several times, a bank name, a
 * serial number and a ready-made status text. Every field except productVO is a String, so any sum
 * or comparison of amounts or times needs parsing first. Each field stays null when absent.
 */
package com.belvifen.kqjr.bean.valueobject;

/**
 * 订单
 */
public class OrderFormVO {
    String id;
    /**
     * Null when absent, so guard before reading product details.
     */
    ProductVO productVO;
    /**
     * orderAmount, totalAmount and profit are Strings here, while OrderRecord's rows use ints for
     * the same kinds of values, so convert before mixing them.
     */
    String orderAmount;
    String totalAmount;
    String profit;
    /**
     * createTime, profitEndTime and updateTime are all text; comparing them requires parsing.
     */
    String createTime;
    String profitEndTime;
    String updateTime;
    String bankName;
    /**
     * A String, so leading zeros and length are preserved.
     */
    String serialNum;
    /**
     * Display text for the status, whereas OrderRecordVO carries a separate status string.
     */
    String statusText;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ProductVO getProductVO() {
        return productVO;
    }

    public void setProductVO(ProductVO productVO) {
        this.productVO = productVO;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProfitEndTime() {
        return profitEndTime;
    }

    public void setProfitEndTime(String profitEndTime) {
        this.profitEndTime = profitEndTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }
}
