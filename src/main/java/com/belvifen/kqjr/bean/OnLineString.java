/*
 * Extends BaseResultBody with a list of CodeValue entries held in a field named sysParamVO. The
 * list is stored and returned as the same reference.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.CodeValue;

import java.util.List;

/**
 * 在线客服实体
 */

public class OnLineString extends BaseResultBody {
    List<CodeValue> sysParamVO;


    public void setSysParamVO(List<CodeValue> sysParamVO) {
        this.sysParamVO = sysParamVO;
    }

    public List<CodeValue> getSysParamVO() {
        return sysParamVO;
    }
}
