package com.belvifen.kqjr.bean.valueobject;

/**
 * 昵称修改后发出的事件
 */
public class EventBean1 {
    private String nickName;

    public EventBean1(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
