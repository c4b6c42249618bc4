/*
 * Models a paged coupon list four levels deep. The result holds one page object, and the page
 * holds totalPages and a content list. Each entry holds an id, an overdue date and a red-packet
 * description, which in turn holds an amount, a rate and a rule. Readers walk
 * getUserRedPacketVOs().getContent().get(i).getRedPacketVO().getRedPacketRuleVO(), and each level
 * stays null when the reply leaves it out.
 */
package com.belvifen.kqjr.bean.valueobject;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import java.util.List;

/**
 * 卡券列表 (分页)
 */
public class CouponList extends BaseResultBody {
    /**
     * A single page object, not a list, despite the plural name.
     */
    UserRedPacketVOsBean userRedPacketVOs;

    public UserRedPacketVOsBean getUserRedPacketVOs() {
        return userRedPacketVOs;
    }

    public void setUserRedPacketVOs(UserRedPacketVOsBean userRedPacketVOs) {
        this.userRedPacketVOs = userRedPacketVOs;
    }

    /**
     * Static nested page type; its own ContentBean is distinct from the ContentBean types in other
     * beans.
     */
    public static class UserRedPacketVOsBean {
        /**
         * An int that stays 0 when absent, so a loop bounded by it fetches nothing in that case.
         */
        int totalPages;
        /**
         * Null when absent, separately from totalPages, so check both.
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

        /**
         * One coupon row; id identifies it as a String, compared with equals.
         */
        public static class ContentBean {
            String id;
            /**
             * Kept as text; any date comparison is left to the caller.
             */
            String overdueDate;
            /**
             * Null when the row carries no description, so guard before reading the amount or
             * rate.
             */
            RedPacketVOBean redPacketVO;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOverdueDate() {
                return overdueDate;
            }

            public void setOverdueDate(String overdueDate) {
                this.overdueDate = overdueDate;
            }

            public RedPacketVOBean getRedPacketVO() {
                return redPacketVO;
            }

            public void setRedPacketVO(RedPacketVOBean redPacketVO) {
                this.redPacketVO = redPacketVO;
            }

            public static class RedPacketVOBean {
                /**
                 * Held as an int, so only whole values are kept; 0 when absent.
                 */
                int amount;
                /**
                 * A double beside the int amount, each defaulting to 0 when absent, so a 0 cannot
                 * be told apart from a missing value.
                 */
                double rate;
                /**
                 * Null when the coupon has no rule attached.
                 */
                RedPacketRuleVOBean redPacketRuleVO;

                public int getAmount() {
                    return amount;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public double getRate() {
                    return rate;
                }

                public void setRate(double rate) {
                    this.rate = rate;
                }

                public RedPacketRuleVOBean getRedPacketRuleVO() {
                    return redPacketRuleVO;
                }

                public void setRedPacketRuleVO(RedPacketRuleVOBean redPacketRuleVO) {
                    this.redPacketRuleVO = redPacketRuleVO;
                }

                /**
                 * Three int limits; none are checked here, only carried.
                 */
                public static class RedPacketRuleVOBean {
                    /**
                     * A lower bound on order amount, held as an int and 0 when absent.
                     */
                    int orderFormAmountMin;
                    /**
                     * Together with productDeadlineMax it gives an int range of product terms; for
                     * example, min 30 and max 90 cover 30 through 90 if both ends are read as
                     * inclusive.
                     */
                    int productDeadlineMin;
                    /**
                     * Reads 0 when the rule leaves it out, which cannot be distinguished from an
                     * explicit 0.
                     */
                    int productDeadlineMax;

                    public int getOrderFormAmountMin() {
                        return orderFormAmountMin;
                    }

                    public void setOrderFormAmountMin(int orderFormAmountMin) {
                        this.orderFormAmountMin = orderFormAmountMin;
                    }

                    public int getProductDeadlineMin() {
                        return productDeadlineMin;
                    }

                    public void setProductDeadlineMin(int productDeadlineMin) {
                        this.productDeadlineMin = productDeadlineMin;
                    }

                    public int getProductDeadlineMax() {
                        return productDeadlineMax;
                    }

                    public void setProductDeadlineMax(int productDeadlineMax) {
                        this.productDeadlineMax = productDeadlineMax;
                    }
                }
            }
        }
    }
}
