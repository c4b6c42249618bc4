/*
 * Holds the single access token string returned at login, behind one getter and one setter.
 */
package com.belvifen.kqjr.bean.valueobject;

/**
 * 登录令牌
 */
public class Token {
    String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
