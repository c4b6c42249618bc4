/*
 * Wraps a response listing provinces, each a name and code pair, with no logic beyond accessors.
 */
package com.belvifen.kqjr.bean.valueobject;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import java.util.List;

/**
 * 省份
 */
public class Provinces extends BaseResultBody {
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    List<ThirdpayFuiouCityVOSBean> thirdpayFuiouCityVOS;

    public List<ThirdpayFuiouCityVOSBean> getThirdpayFuiouCityVOS() {
        return thirdpayFuiouCityVOS;
    }

    public void setThirdpayFuiouCityVOS(List<ThirdpayFuiouCityVOSBean> thirdpayFuiouCityVOS) {
        this.thirdpayFuiouCityVOS = thirdpayFuiouCityVOS;
    }

    public static class ThirdpayFuiouCityVOSBean {
        String provinceName;
        /**
         * The code is a String, so leading zeros survive and no numeric range applies.
         */
        String provinceCode;

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }
    }
}
