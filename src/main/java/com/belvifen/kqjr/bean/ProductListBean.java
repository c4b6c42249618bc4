/*
 * Extends BaseResultBody with a list of ProductVO entries. The accessors keep and return the
 * caller's list reference unchanged.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.ProductVO;

import java.util.List;

/**
 * 产品列表
 */

public class ProductListBean extends BaseResultBody {
    List<ProductVO> productVOs;

    public void setProductVOs(List<ProductVO> productVOs) {
        this.productVOs = productVOs;
    }

    public List<ProductVO> getProductVOs() {
        return productVOs;
    }

}
