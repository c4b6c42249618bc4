/*
 * One message with its text and creation time, both Strings; MsgPageVO holds a list of these.
 */
package com.belvifen.kqjr.bean.valueobject;

/**
 * 消息
 */
public class MessageItem {
    String content;
    String createTime;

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
