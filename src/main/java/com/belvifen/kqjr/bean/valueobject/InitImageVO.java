/*
 * Launch screen image, holding only its path as a String.
 */
package com.belvifen.kqjr.bean.valueobject;

/**
 * 启动页图片
 */
public class InitImageVO {
    String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
