/*
 * One page of messages holding only a content list of MessageItem, without the totalPages count
 * that Messages carries.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

/**
 * 消息分页
 */
public class MsgPageVO {
    List<MessageItem> content;

    public List<MessageItem> getContent() {
        return content;
    }

    public void setContent(List<MessageItem> content) {
        this.content = content;
    }
}
