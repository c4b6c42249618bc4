/*
 * Carries wallet earnings: a rate, four income figures and a nested PropertyVO, all plain fields
 * behind accessors.
 */
package com.belvifen.kqjr.bean.valueobject;

import com.belvifen.kqjr.bean.base.BaseResultBody;

/**
 * 钱包收益, 单位为分
 */
public class PurseShouyi extends BaseResultBody {
    /**
     * A double, unlike the income figures, which are int fen and cap at 2147483647.
     */
    double rate;
    /**
     * yesterDayIncome, sevenDayIncome, monthIncome and totalIncome are stored independently;
     * nothing here derives one from another.
     */
    int yesterDayIncome;
    int totalIncome;
    int sevenDayIncome;
    int monthIncome;
    /**
     * Null until set; reading asset figures through it needs a null check first.
     */
    PropertyVO propertyVO;

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getYesterDayIncome() {
        return yesterDayIncome;
    }

    public void setYesterDayIncome(int yesterDayIncome) {
        this.yesterDayIncome = yesterDayIncome;
    }

    public int getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(int totalIncome) {
        this.totalIncome = totalIncome;
    }

    public int getSevenDayIncome() {
        return sevenDayIncome;
    }

    public void setSevenDayIncome(int sevenDayIncome) {
        this.sevenDayIncome = sevenDayIncome;
    }

    public int getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(int monthIncome) {
        this.monthIncome = monthIncome;
    }

    public PropertyVO getPropertyVO() {
        return propertyVO;
    }

    public void setPropertyVO(PropertyVO propertyVO) {
        this.propertyVO = propertyVO;
    }
}
