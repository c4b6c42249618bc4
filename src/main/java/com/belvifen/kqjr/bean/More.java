/*
 * Extends BaseResultBody with a list of MoreInfoVO items and an unread message count. The count is
 * kept as a String, so callers parse it themselves if they need a number.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.MoreInfoVO;

import java.util.List;

/**
 * 更多实体
 */

public class More extends BaseResultBody {
    List<MoreInfoVO> moreInfoVOs;
    String unreadMsgCount;

    public void setMoreInfoVOs(List<MoreInfoVO> moreInfoVOs) {
        this.moreInfoVOs = moreInfoVOs;
    }

    public void setUnreadMsgCount(String unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public List<MoreInfoVO> getMoreInfoVOs() {
        return moreInfoVOs;
    }

    public String getUnreadMsgCount() {
        return unreadMsgCount;
    }
}
