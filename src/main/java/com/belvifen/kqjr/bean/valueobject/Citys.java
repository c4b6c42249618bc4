/*
 * Cities within a province, on top of the shared code and msg. Each entry holds a display name and
 * a city code, both Strings.
 */
package com.belvifen.kqjr.bean.valueobject;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import java.util.List;

/**
 * 省内城市
 */
public class Citys extends BaseResultBody {
    /**
     * The field ends in a capital VOS, and the getter and setter mirror that spelling.
     */
    List<ThirdpayFuiouCityVOSBean> thirdpayFuiouCityVOS;

    public List<ThirdpayFuiouCityVOSBean> getThirdpayFuiouCityVOS() {
        return thirdpayFuiouCityVOS;
    }

    public void setThirdpayFuiouCityVOS(List<ThirdpayFuiouCityVOSBean> thirdpayFuiouCityVOS) {
        this.thirdpayFuiouCityVOS = thirdpayFuiouCityVOS;
    }

    public static class ThirdpayFuiouCityVOSBean {
        String cityName;
        /**
         * A String, so leading zeros survive and comparisons need equals.
         */
        String cityCode;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }
    }
}
