/*
 * Extends BaseResultBody with one list of ActiviesImageVO items, stored and returned as the same
 * reference, with no copy or null check.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.ActiviesImageVO;

import java.util.List;

/**
 * 活动中心实体
 */

public class ActivityCenter extends BaseResultBody {
    List<ActiviesImageVO> activiesImageVOs;

    public void setActiviesImageVOs(List<ActiviesImageVO> activiesImageVOs) {
        this.activiesImageVOs = activiesImageVOs;
    }

    public List<ActiviesImageVO> getActiviesImageVOs() {
        return activiesImageVOs;
    }
}
