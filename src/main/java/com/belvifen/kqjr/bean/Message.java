/*
 * Extends BaseResultBody with a single MsgPageVO. It is stored by reference, and it is null until
 * set.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.MsgPageVO;

/**
 * 信息实体
 */
public class Message extends BaseResultBody {

    MsgPageVO msgPageVO;

    public void setMsgPageVO(MsgPageVO msgPageVO) {
        this.msgPageVO = msgPageVO;
    }

    public MsgPageVO getMsgPageVO() {
        return msgPageVO;
    }
}
