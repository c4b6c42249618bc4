/*
 * One system parameter as a code and value pair, both Strings; look it up by code with equals.
 */
package com.belvifen.kqjr.bean.valueobject;

/**
 * 系统参数
 */
public class CodeValue {
    String code;
    String value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
