package com.belvifen.kqjr.http;

/**
 * 服务地址
 */
public class HttpAddress {
    /** 已完成的产品列表 */
    public static final String ProductIDoneList = "/api/product/done";
}
