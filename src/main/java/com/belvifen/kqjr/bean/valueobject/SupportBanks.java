/*
 * Wraps a response listing supported banks as name and code pairs, with no logic beyond accessors.
 */
package com.belvifen.kqjr.bean.valueobject;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import java.util.List;

/**
 * 支持的银行
 */
public class SupportBanks extends BaseResultBody {
    /**
     * Null until set; the getter returns this list itself, so code that edits it changes the
     * shared instance.
     */
    List<ThirdpayFuiouBankCodeSupportVOsBean> thirdpayFuiouBankCodeSupportVOs;

    public List<ThirdpayFuiouBankCodeSupportVOsBean> getThirdpayFuiouBankCodeSupportVOs() {
        return thirdpayFuiouBankCodeSupportVOs;
    }

    public void setThirdpayFuiouBankCodeSupportVOs(List<ThirdpayFuiouBankCodeSupportVOsBean> thirdpayFuiouBankCodeSupportVOs) {
        this.thirdpayFuiouBankCodeSupportVOs = thirdpayFuiouBankCodeSupportVOs;
    }

    public static class ThirdpayFuiouBankCodeSupportVOsBean {
        String bankName;
        /**
         * The code is a String, so leading zeros are kept and it is matched as text, not as a
         * number.
         */
        String bankCode;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }
    }
}
