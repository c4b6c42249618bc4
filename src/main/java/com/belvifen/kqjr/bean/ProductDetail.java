/*
 * Extends BaseResultBody with a ProductVO and a list of ProductDetailItem entries. The two fields
 * are set separately and never checked against each other, so either may be null while the other
 * is filled.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.ProductDetailItem;
import com.belvifen.kqjr.bean.valueobject.ProductVO;

import java.util.List;

/**
 * 产品详情实体
 */

public class ProductDetail extends BaseResultBody {


    ProductVO productVO;
    List<ProductDetailItem> list;


    public void setList(List<ProductDetailItem> list) {
        this.list = list;
    }

    public List<ProductDetailItem> getList() {
        return list;
    }

    public void setProductVO(ProductVO productVO) {
        this.productVO = productVO;
    }

    public ProductVO getProductVO() {
        return productVO;
    }
}
