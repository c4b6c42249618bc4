/*
 * One order record: a status, an amount, creation and payment times and a blurPhone, all Strings,
 * plus the nested product. Each field stays null when absent.
 */
package com.belvifen.kqjr.bean.valueobject;

/**
 * 订单记录
 */
public class OrderRecordVO {
    /**
     * A String, so checks against particular values need equals.
     */
    String status;
    /**
     * A String, unlike InvestmentInfoVO's int orderAmount, so parse it before any arithmetic.
     */
    String orderAmount;
    /**
     * Both times are text; ordering by them requires parsing.
     */
    String createTime;
    String blurPhone;
    String paymentTime;
    /**
     * Null when absent, so guard before reading product details.
     */
    ProductVO productVO;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBlurPhone() {
        return blurPhone;
    }

    public void setBlurPhone(String blurPhone) {
        this.blurPhone = blurPhone;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public ProductVO getProductVO() {
        return productVO;
    }

    public void setProductVO(ProductVO productVO) {
        this.productVO = productVO;
    }
}
