/*
 * Upgrade check result: a numeric code, text to show, and the address to download from.
 */
package com.belvifen.kqjr.bean;

/**
 * 版本升级信息
 */
public class Update {
    /**
     * An int, not the String code of BaseResultBody; it defaults to 0 when never set.
     */
    int code;
    String content;
    String downloadUrl;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
