/*
 * Carries system parameters as a list of code and value string pairs.
 */
package com.belvifen.kqjr.bean.valueobject;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import java.util.List;

/**
 * 公共系统参数
 */
public class SystemSetting extends BaseResultBody {
    /**
     * Finding a parameter means scanning this list for its code; nothing prevents two entries
     * sharing a code or the list being null.
     */
    List<SysParamVOsBean> sysParamVOs;

    public List<SysParamVOsBean> getSysParamVOs() {
        return sysParamVOs;
    }

    public void setSysParamVOs(List<SysParamVOsBean> sysParamVOs) {
        this.sysParamVOs = sysParamVOs;
    }

    public static class SysParamVOsBean {
        String code;
        String value;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
