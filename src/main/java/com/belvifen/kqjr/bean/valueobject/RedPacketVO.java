/*
 * Holds one red packet's display data as five String fields behind accessors.
 */
package com.belvifen.kqjr.bean.valueobject;

/**
 * 红包
 */
public class RedPacketVO {
    String name;
    /**
     * Unlike the int amounts elsewhere, amount here is a String, as are timeLimitMin and
     * timeLimitMax, so arithmetic or comparison needs parsing first, and Integer.parseInt throws
     * NumberFormatException on empty or non-numeric text.
     */
    String amount;
    String serialNum;
    String timeLimitMin;
    String timeLimitMax;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getTimeLimitMin() {
        return timeLimitMin;
    }

    public void setTimeLimitMin(String timeLimitMin) {
        this.timeLimitMin = timeLimitMin;
    }

    public String getTimeLimitMax() {
        return timeLimitMax;
    }

    public void setTimeLimitMax(String timeLimitMax) {
        this.timeLimitMax = timeLimitMax;
    }
}
