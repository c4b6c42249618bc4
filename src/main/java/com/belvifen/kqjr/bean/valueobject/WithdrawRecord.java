/*
 * Models a paged withdrawal history response: a page object holds a page count and a list of
 * ContentBean records, each with amounts, status, time, serial number, remark and two nested beans
 * for the bank card and the user. All classes only store and return values; every nested level may
 * be null, so reading a bank name needs checks on userWithdrawalVOPage, content, the item and
 * userBankVO in turn.
 */
package com.belvifen.kqjr.bean.valueobject;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import java.util.List;

/**
 * 提现记录 (分页). status: 0 待审批, 1 处理中, 2 审批拒绝, 3 提现成功
 */
public class WithdrawRecord extends BaseResultBody {
    UserWithdrawalVOPageBean userWithdrawalVOPage;

    public UserWithdrawalVOPageBean getUserWithdrawalVOPage() {
        return userWithdrawalVOPage;
    }

    public void setUserWithdrawalVOPage(UserWithdrawalVOPageBean userWithdrawalVOPage) {
        this.userWithdrawalVOPage = userWithdrawalVOPage;
    }

    public static class UserWithdrawalVOPageBean {
        int totalPages;
        /**
         * The getter returns this list object itself, not a copy.
         */
        List<ContentBean> content;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {
            int amount;
            /**
             * amount and serviceAmount are stored independently as ints; nothing here derives a
             * net amount or checks that the fee is below the amount.
             */
            int serviceAmount;
            /**
             * An int with no range check, so a value outside the four listed codes is stored as is
             * and must be handled by whatever reads it.
             */
            int status;
            /**
             * createTime stays a raw string with no parsing.
             */
            String createTime;
            String serialNumber;
            String remark;
            UserBankVOBean userBankVO;
            UserVOBean userVO;

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getServiceAmount() {
                return serviceAmount;
            }

            public void setServiceAmount(int serviceAmount) {
                this.serviceAmount = serviceAmount;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public UserBankVOBean getUserBankVO() {
                return userBankVO;
            }

            public void setUserBankVO(UserBankVOBean userBankVO) {
                this.userBankVO = userBankVO;
            }

            public UserVOBean getUserVO() {
                return userVO;
            }

            public void setUserVO(UserVOBean userVO) {
                this.userVO = userVO;
            }

            public static class UserBankVOBean {
                String bankName;
                /**
                 * A String, so a long card number keeps every digit and any leading zero, which an
                 * int, capped at 10 digits, could not.
                 */
                String bankNumber;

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
            }

            /**
             * A separate class from UserVOAndpPropetryVO.UserVOBean despite the same simple name;
             * it carries only realname.
             */
            public static class UserVOBean {
                String realname;

                public String getRealname() {
                    return realname;
                }

                public void setRealname(String realname) {
                    this.realname = realname;
                }
            }
        }
    }
}
