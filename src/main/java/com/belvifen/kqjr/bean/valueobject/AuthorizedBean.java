/*
 * Authorization check result with an int code. isAuthorized is a String, so compare it with "1" or
 * "2" using equals.
 */
package com.belvifen.kqjr.bean.valueobject;

/**
 * 是否已授权: isAuthorized "1" 已授权, "2" 未授权
 */
public class AuthorizedBean {
    /**
     * Public, unlike the other fields, so it can be read directly as well as through getCode.
     */
    public int code;
    String msg;
    String isAuthorized;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIsAuthorized() {
        return isAuthorized;
    }

    public void setIsAuthorized(String isAuthorized) {
        this.isAuthorized = isAuthorized;
    }
}
