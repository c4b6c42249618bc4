/*
 * Banks available in a city, on top of the shared code and msg. Each entry pairs an id with a bank
 * name, both Strings.
 */
package com.belvifen.kqjr.bean.valueobject;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import java.util.List;

/**
 * 城市的开户行
 */
public class Banks extends BaseResultBody {
    List<ThirdpayFuiouCityBankVOsBean> thirdpayFuiouCityBankVOs;

    public List<ThirdpayFuiouCityBankVOsBean> getThirdpayFuiouCityBankVOs() {
        return thirdpayFuiouCityBankVOs;
    }

    public void setThirdpayFuiouCityBankVOs(List<ThirdpayFuiouCityBankVOsBean> thirdpayFuiouCityBankVOs) {
        this.thirdpayFuiouCityBankVOs = thirdpayFuiouCityBankVOs;
    }

    /**
     * Static nested, so it can be created without an outer Banks instance.
     */
    public static class ThirdpayFuiouCityBankVOsBean {
        /**
         * A String, so compare ids with equals rather than ==.
         */
        String id;
        String bankName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }
}
