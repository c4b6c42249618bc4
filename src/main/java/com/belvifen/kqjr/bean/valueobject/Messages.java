/*
 * Paged messages on top of the shared code and msg. msgPageVO holds totalPages and a content list
 * of entries with an id, the text and a creation time. Its entry type adds an id that MessageItem
 * lacks, so the two types are not interchangeable.
 */
package com.belvifen.kqjr.bean.valueobject;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import java.util.List;

/**
 * 系统/个人消息 (分页)
 */
public class Messages extends BaseResultBody {
    /**
     * A single page object; null when absent.
     */
    MsgPageVOBean msgPageVO;

    public MsgPageVOBean getMsgPageVO() {
        return msgPageVO;
    }

    public void setMsgPageVO(MsgPageVOBean msgPageVO) {
        this.msgPageVO = msgPageVO;
    }

    public static class MsgPageVOBean {
        /**
         * 0 when absent, so a loop bounded by it fetches nothing.
         */
        int totalPages;
        /**
         * Null when absent, independently of totalPages.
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
            /**
             * A String, so compare ids with equals.
             */
            String id;
            String content;
            /**
             * Kept as text; ordering by time needs parsing first.
             */
            String createTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
