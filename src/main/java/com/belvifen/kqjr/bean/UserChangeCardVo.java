/*
 * Bank card change result: an int code and msg at the top, with a resp_desc string nested one
 * level down. Read it through getFuiouUserChangeCardVo().getResp_desc().
 */
package com.belvifen.kqjr.bean;

/**
 * 更换银行卡结果 (由 DBUtil.GsonToBean 解析)
 */
public class UserChangeCardVo {
    /**
     * An int, unlike BaseResultBody's String code, so compare it with ==.
     */
    int code;
    String msg;
    FuiouUserChangeCardVo fuiouUserChangeCardVo;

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

    public FuiouUserChangeCardVo getFuiouUserChangeCardVo() {
        return fuiouUserChangeCardVo;
    }

    public void setFuiouUserChangeCardVo(FuiouUserChangeCardVo fuiouUserChangeCardVo) {
        this.fuiouUserChangeCardVo = fuiouUserChangeCardVo;
    }

    /**
     * Static nested, so it can be created without an outer instance. It holds only resp_desc,
     * named in snake_case unlike the outer fields.
     */
    public static class FuiouUserChangeCardVo {
        String resp_desc;

        public String getResp_desc() {
            return resp_desc;
        }

        public void setResp_desc(String resp_desc) {
            this.resp_desc = resp_desc;
        }
    }
}
