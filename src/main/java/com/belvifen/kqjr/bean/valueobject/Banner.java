package com.belvifen.kqjr.bean.valueobject;

/**
 * 轮播图
 */
public class Banner {
}
