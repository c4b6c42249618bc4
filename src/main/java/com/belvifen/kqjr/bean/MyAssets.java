/*
 * Extends BaseResultBody with a red packet count, kept as a String and not parsed, plus a
 * PropertyVO. The two fields are independent, and each is null until set.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.PropertyVO;

/**
 * 资产实体
 */

public class MyAssets extends BaseResultBody {

    String redPacketNum;
    PropertyVO propertyVO;

    public void setRedPacketNum(String redPacketNum) {
        this.redPacketNum = redPacketNum;
    }

    public String getRedPacketNum() {
        return redPacketNum;
    }

    public void setPropertyVO(PropertyVO propertyVO) {
        this.propertyVO = propertyVO;
    }

    public PropertyVO getPropertyVO() {
        return propertyVO;
    }
}
