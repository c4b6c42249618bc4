package com.belvifen.kqjr.bean.valueobject;

/**
 * 产品详情项
 */
public class ProductDetailItem {
}
