/*
 * Result with an int code and msg plus sendMobile. Unlike BaseResultBody, success is tested with
 * == 1, and a code that was never set reads 0.
 */
package com.belvifen.kqjr.bean.valueobject;

/**
 * 返回结果, code 为数字 (1 为成功)
 */
public class NewBaseResultBody {
    int code;
    String msg;
    /**
     * Null unless the reply sets it.
     */
    String sendMobile;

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

    public String getSendMobile() {
        return sendMobile;
    }

    public void setSendMobile(String sendMobile) {
        this.sendMobile = sendMobile;
    }
}
