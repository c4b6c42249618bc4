/*
 * Carries a new nickname that is set once in the constructor and only read afterwards, since there
 * is no setter.
 */
package com.belvifen.kqjr.bean.valueobject;

/**
 * 昵称修改后发出的事件
 */
public class NickNameChangeEvent {
    private String nickName;

    public NickNameChangeEvent(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
