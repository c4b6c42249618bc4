/*
 * Holds a parsed gesture-pattern reply. A numeric code and msg sit at the top, and the pattern
 * string is one level down, reached through getAppPatternVO().getPattern().
 */
package com.belvifen.kqjr.bean;

/**
 * 手势密码结果 (由 DBUtil.GsonToBean 解析)
 */
public class AppPattern {
    /**
     * An int, unlike the String code in BaseResultBody, so compare it with == rather than equals;
     * unset it reads 0.
     */
    int code;
    String msg;
    AppPatternVO appPatternVO;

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

    public AppPatternVO getAppPatternVO() {
        return appPatternVO;
    }

    public void setAppPatternVO(AppPatternVO appPatternVO) {
        this.appPatternVO = appPatternVO;
    }

    /**
     * Static nested, so it can be created without an outer AppPattern; it carries only the pattern
     * string.
     */
    public static class AppPatternVO {
        String pattern;

        public String getPattern() {
            return pattern;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }
    }
}
