/*
 * Extends BaseResultBody with one InitImageVO. The setter stores it and the getter returns it,
 * with no null check.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.InitImageVO;

/**
 * 启动页实体
 */

public class Splash extends BaseResultBody {
    InitImageVO initImageVO;

    public void setInitImageVO(InitImageVO initImageVO) {
        this.initImageVO = initImageVO;
    }

    public InitImageVO getInitImageVO() {
        return initImageVO;
    }
}
