/*
 * A concrete, paged message list endpoint. It sends page and size fields and returns a Message,
 * whose page content becomes the MessageItem list.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.Message;
import com.belvifen.kqjr.bean.valueobject.MessageItem;
import com.belvifen.kqjr.http.HttpListResultInterfaceCallBack;

import java.util.List;

public class MessageCenterHttpInterface extends
        HttpListResultInterfaceCallBack<Message, MessageItem> {
    public static final String Key_access_token="access_token";
    public static final String key_userId = "userId";
    public static final String key_pageno = "page";
    public static final String key_pageSize = "size";


    /**
     * Uses the /openapi path, unlike MessageHttpInterface, which reads /api/user/messages.
     */
    @Override
    public String getService_URI() {
        return "/openapi/user/messages";
    }

    @Override
    public List<MessageItem> onGetListItem(Message result) {
        List<MessageItem> listItem = null;
        // If result or its page object is null, the exception is caught and null is returned in
        // place of the list.
        try {
            listItem = result.getMsgPageVO().getContent();
        } catch (Exception e) {

        }
        return listItem;
    }
}
