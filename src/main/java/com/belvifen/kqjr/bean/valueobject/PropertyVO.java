/*
 * Holds six int asset figures behind plain accessors, with no logic; PurseShouyi and
 * UserVOAndpPropetryVO each embed one as their propertyVO.
 */
package com.belvifen.kqjr.bean.valueobject;

/**
 * 资产, 单位为分
 */
public class PropertyVO {
    /**
     * Each figure is an int count of fen, so it can reach at most 2147483647 fen, about 21.47
     * million yuan; an instance starts at 0 for all six.
     */
    int totalAmount;
    int accumulationProfit;
    int poolTotalAmount;
    /**
     * Nothing here ties poolAmount and poolFreeze to poolTotalAmount; each is stored exactly as
     * set.
     */
    int poolAmount;
    int poolFreeze;
    int canUseAmount;

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getAccumulationProfit() {
        return accumulationProfit;
    }

    public void setAccumulationProfit(int accumulationProfit) {
        this.accumulationProfit = accumulationProfit;
    }

    public int getPoolTotalAmount() {
        return poolTotalAmount;
    }

    public void setPoolTotalAmount(int poolTotalAmount) {
        this.poolTotalAmount = poolTotalAmount;
    }

    public int getPoolAmount() {
        return poolAmount;
    }

    public void setPoolAmount(int poolAmount) {
        this.poolAmount = poolAmount;
    }

    public int getPoolFreeze() {
        return poolFreeze;
    }

    public void setPoolFreeze(int poolFreeze) {
        this.poolFreeze = poolFreeze;
    }

    public int getCanUseAmount() {
        return canUseAmount;
    }

    public void setCanUseAmount(int canUseAmount) {
        this.canUseAmount = canUseAmount;
    }
}
