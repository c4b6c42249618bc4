/*
 * One page of order records with only a content list of OrderRecordVO and no page count.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

/**
 * 订单记录分页
 */
public class OrderRecordPageVO {
    List<OrderRecordVO> content;

    public List<OrderRecordVO> getContent() {
        return content;
    }

    public void setContent(List<OrderRecordVO> content) {
        this.content = content;
    }
}
