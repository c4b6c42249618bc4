/*
 * Holds only an int status, with no code or msg; when unset it reads 0.
 */
package com.belvifen.kqjr.bean;

/**
 * 注销账户结果 (由 DBUtil.GsonToBean 解析)
 */
public class LoginoutLoaclBean {
    int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
