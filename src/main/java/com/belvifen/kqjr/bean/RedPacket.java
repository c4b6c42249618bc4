/*
 * Extends BaseResultBody with a list of RedPacketUseVO entries. The list is stored by reference
 * and returned as is, and it is null until set.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.RedPacketUseVO;

import java.util.List;

/**
 * 红包实体
 */

public class RedPacket extends BaseResultBody {


    List<RedPacketUseVO> redPacketUseVOs;

    public void setRedPacketUseVOs(List<RedPacketUseVO> redPacketUseVOs) {
        this.redPacketUseVOs = redPacketUseVOs;
    }

    public List<RedPacketUseVO> getRedPacketUseVOs() {
        return redPacketUseVOs;
    }
}
