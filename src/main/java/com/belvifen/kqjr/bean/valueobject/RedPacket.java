/*
 * Models a response listing usable coupons in three nested levels: each UserRedPacketVOsBean pairs
 * an id with a RedPacketVOBean, which holds name, type, amount, rate and a RedPacketRuleVOBean
 * with the order amount bounds. The classes only store and return values, so any level may be null
 * and a full read such as getRedPacketVO().getRedPacketRuleVO().getOrderFormAmountMin() needs a
 * check at each step.
 */
package com.belvifen.kqjr.bean.valueobject;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import java.util.List;

/**
 * 可用的卡券. redPacketVO.type 20 为加息券
 */
public class RedPacket extends BaseResultBody {
    /**
     * The getter hands back this list itself, so edits through it change what every holder of this
     * object sees.
     */
    List<UserRedPacketVOsBean> userRedPacketVOs;

    public List<UserRedPacketVOsBean> getUserRedPacketVOs() {
        return userRedPacketVOs;
    }

    public void setUserRedPacketVOs(List<UserRedPacketVOsBean> userRedPacketVOs) {
        this.userRedPacketVOs = userRedPacketVOs;
    }

    public static class UserRedPacketVOsBean {
        String id;
        RedPacketVOBean redPacketVO;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public RedPacketVOBean getRedPacketVO() {
            return redPacketVO;
        }

        public void setRedPacketVO(RedPacketVOBean redPacketVO) {
            this.redPacketVO = redPacketVO;
        }

        public static class RedPacketVOBean {
            String name;
            int type;
            /**
             * amount is an int and rate a double; both are kept whatever type is, and nothing here
             * picks which one applies.
             */
            int amount;
            double rate;
            RedPacketRuleVOBean redPacketRuleVO;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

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

            public static class RedPacketRuleVOBean {
                /**
                 * Neither bound is enforced here, and nothing checks that the minimum does not
                 * exceed the maximum; whether a bound is inclusive is not fixed by this class.
                 */
                int orderFormAmountMin;
                int orderFormAmountMax;

                public int getOrderFormAmountMin() {
                    return orderFormAmountMin;
                }

                public void setOrderFormAmountMin(int orderFormAmountMin) {
                    this.orderFormAmountMin = orderFormAmountMin;
                }

                public int getOrderFormAmountMax() {
                    return orderFormAmountMax;
                }

                public void setOrderFormAmountMax(int orderFormAmountMax) {
                    this.orderFormAmountMax = orderFormAmountMax;
                }
            }
        }
    }
}
