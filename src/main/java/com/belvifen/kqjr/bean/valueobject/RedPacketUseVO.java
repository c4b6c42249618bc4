/*
 * Records one red packet use: the packet id, the time as a raw string and the packet's RedPacketVO
 * details.
 */
package com.belvifen.kqjr.bean.valueobject;

/**
 * 红包使用记录
 */
public class RedPacketUseVO {
    String redPacketId;
    String useTime;
    /**
     * Null until set; its own fields are all strings.
     */
    RedPacketVO redPacketVO;

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public RedPacketVO getRedPacketVO() {
        return redPacketVO;
    }

    public void setRedPacketVO(RedPacketVO redPacketVO) {
        this.redPacketVO = redPacketVO;
    }
}
