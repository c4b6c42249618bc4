/*
 * Image path and redirect address pair; Home holds a list of these for its banners.
 */
package com.belvifen.kqjr.bean.valueobject;

/**
 * 图片和跳转地址
 */
public class MoreInfoVO {
    String path;
    String redirectUrl;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
