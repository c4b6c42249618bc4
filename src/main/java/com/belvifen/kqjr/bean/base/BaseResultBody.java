/*
 * Shared code and msg pair extended by several results in this package. code is a String, so test
 * success with "1".equals(getCode()) rather than ==.
 */
package com.belvifen.kqjr.bean.base;

/**
 * 返回结果的公共字段: code 为 "1" 时成功, msg 为提示信息
 */
public class BaseResultBody {
    String code;
    String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
