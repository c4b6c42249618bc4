/*
 * Models a paged fund flow response: one page object holding a page count and a list of records,
 * each with a name, a creation time and the two amount fields.
 */
package com.belvifen.kqjr.bean.valueobject;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import java.util.List;

/**
 * 资金流水 (分页), amountAdd 为空时是支出
 */
public class TradeDetail extends BaseResultBody {
    UserAssetsRecordVOPageBean userAssetsRecordVOPage;

    public UserAssetsRecordVOPageBean getUserAssetsRecordVOPage() {
        return userAssetsRecordVOPage;
    }

    public void setUserAssetsRecordVOPage(UserAssetsRecordVOPageBean userAssetsRecordVOPage) {
        this.userAssetsRecordVOPage = userAssetsRecordVOPage;
    }

    public static class UserAssetsRecordVOPageBean {
        int totalPages;
        /**
         * The getter returns this list object itself; it may be null or empty.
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
            String name;
            String createTime;
            /**
             * Integer rather than int so an absent value stays null; unboxing it into an int, as
             * in int a = getAmountAdd(), throws NullPointerException on an expense record.
             */
            Integer amountAdd;
            /**
             * A plain int, so an absent value reads as 0; a record with amountAdd null and
             * amountReduce 500 is an expense of 500.
             */
            int amountReduce;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Integer getAmountAdd() {
                return amountAdd;
            }

            public void setAmountAdd(Integer amountAdd) {
                this.amountAdd = amountAdd;
            }

            public int getAmountReduce() {
                return amountReduce;
            }

            public void setAmountReduce(int amountReduce) {
                this.amountReduce = amountReduce;
            }
        }
    }
}
