/*
 * Bundles a user profile, that user's PropertyVO assets, two income figures and a red packet count
 * into one response, all plain fields behind accessors. The nested UserVOBean is a different class
 * from WithdrawRecord's UserVOBean of the same simple name, which holds only realname, so code
 * must import the right one.
 */
package com.belvifen.kqjr.bean.valueobject;

import com.belvifen.kqjr.bean.base.BaseResultBody;

/**
 * 用户信息和资产
 */
public class UserVOAndpPropetryVO extends BaseResultBody {
    /**
     * userVO and propertyVO are null until set, so each needs a null check before its fields are
     * read.
     */
    UserVOBean userVO;
    PropertyVO propertyVO;
    /**
     * The two income figures and redPacketNum are ints that default to 0, so a missing value
     * cannot be told apart from zero.
     */
    int todayIncome;
    int yesterDayIncome;
    int redPacketNum;

    public UserVOBean getUserVO() {
        return userVO;
    }

    public void setUserVO(UserVOBean userVO) {
        this.userVO = userVO;
    }

    public PropertyVO getPropertyVO() {
        return propertyVO;
    }

    public void setPropertyVO(PropertyVO propertyVO) {
        this.propertyVO = propertyVO;
    }

    public int getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(int todayIncome) {
        this.todayIncome = todayIncome;
    }

    public int getYesterDayIncome() {
        return yesterDayIncome;
    }

    public void setYesterDayIncome(int yesterDayIncome) {
        this.yesterDayIncome = yesterDayIncome;
    }

    public int getRedPacketNum() {
        return redPacketNum;
    }

    public void setRedPacketNum(int redPacketNum) {
        this.redPacketNum = redPacketNum;
    }

    public static class UserVOBean {
        String id;
        /**
         * Public and also wrapped by getStatus and setStatus; both paths share this one field.
         */
        public int status;
        /**
         * Profile text fields from here down are stored as received; nothing here checks or masks
         * the phone or identification values.
         */
        String phone;
        String nickname;
        String realname;
        String gender;
        String identification;
        String avatarPath;
        String uuid;
        /**
         * attestation and remainingWithdrawals are ints starting at 0; their meanings are not
         * defined in this class.
         */
        int attestation;
        int remainingWithdrawals;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getIdentification() {
            return identification;
        }

        public void setIdentification(String identification) {
            this.identification = identification;
        }

        public String getAvatarPath() {
            return avatarPath;
        }

        public void setAvatarPath(String avatarPath) {
            this.avatarPath = avatarPath;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getAttestation() {
            return attestation;
        }

        public void setAttestation(int attestation) {
            this.attestation = attestation;
        }

        public int getRemainingWithdrawals() {
            return remainingWithdrawals;
        }

        public void setRemainingWithdrawals(int remainingWithdrawals) {
            this.remainingWithdrawals = remainingWithdrawals;
        }
    }
}
