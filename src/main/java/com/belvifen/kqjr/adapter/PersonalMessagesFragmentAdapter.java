/*
 * Passes only the context to SystemMessagesFragmentAdapter, and every behaviour comes from that
 * parent class.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;

/**
 * 个人消息列表: 行与点击同系统消息
 */
public class PersonalMessagesFragmentAdapter extends SystemMessagesFragmentAdapter {

    public PersonalMessagesFragmentAdapter(Context context) {
        super(context);
    }
}
