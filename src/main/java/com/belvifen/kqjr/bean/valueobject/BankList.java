/*
 * Lists the user's bound bank cards on top of BaseResultBody's code and msg, along with a
 * card-change status flag. Each card entry holds the bank name, card number and opening bank name
 * as Strings. The list is null until set.
 */
package com.belvifen.kqjr.bean.valueobject;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import java.util.List;

/**
 * 用户绑定的银行卡
 */
public class BankList extends BaseResultBody {
    List<UserBankVOsBean> userBankVOs;
    /**
     * Primitive boolean, so it reads false when never set.
     */
    boolean userChangeBankStatus;

    public List<UserBankVOsBean> getUserBankVOs() {
        return userBankVOs;
    }

    public void setUserBankVOs(List<UserBankVOsBean> userBankVOs) {
        this.userBankVOs = userBankVOs;
    }

    /**
     * Uses the get prefix rather than is for this boolean.
     */
    public boolean getUserChangeBankStatus() {
        return userChangeBankStatus;
    }

    public void setUserChangeBankStatus(boolean userChangeBankStatus) {
        this.userChangeBankStatus = userChangeBankStatus;
    }

    /**
     * Static nested, so it can be created without an outer BankList.
     */
    public static class UserBankVOsBean {
        String bankName;
        /**
         * Kept as a String, which preserves leading zeros and any length, as a numeric type would
         * not.
         */
        String bankNumber;
        String openBankName;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public void setBankNumber(String bankNumber) {
            this.bankNumber = bankNumber;
        }

        public String getOpenBankName() {
            return openBankName;
        }

        public void setOpenBankName(String openBankName) {
            this.openBankName = openBankName;
        }
    }
}
