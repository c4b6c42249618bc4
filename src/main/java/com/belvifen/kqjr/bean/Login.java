/*
 * Login reply that adds the user's id and a Token object to the shared code and msg.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.Token;

/**
 * 登录结果
 */
public class Login extends BaseResultBody {
    /**
     * Kept as a String, so compare ids with equals.
     */
    String userId;
    Token token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }
}
