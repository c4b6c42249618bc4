/*
 * One activity image entry: a title, a creation time, the image path and a redirect address, all
 * kept as Strings.
 */
package com.belvifen.kqjr.bean.valueobject;

/**
 * 活动图片
 */
public class ActiviesImageVO {
    String title;
    /**
     * Held as text; any date parsing or ordering is left to the caller.
     */
    String createTime;
    String path;
    /**
     * Null when absent, so check it before opening anything.
     */
    String redirectUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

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
