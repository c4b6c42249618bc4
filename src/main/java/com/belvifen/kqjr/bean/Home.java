/*
 * Home screen reply on top of BaseResultBody's code and msg: a list of banner entries, each an
 * image path with a redirect address, and a list of products.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.MoreInfoVO;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import java.util.List;

/**
 * 首页: 轮播图和推荐产品
 */
public class Home extends BaseResultBody {
    /**
     * Null until set, as is productVOs, so check both before iterating.
     */
    List<MoreInfoVO> bannerVOs;
    List<ProductVO> productVOs;

    public List<MoreInfoVO> getBannerVOs() {
        return bannerVOs;
    }

    public void setBannerVOs(List<MoreInfoVO> bannerVOs) {
        this.bannerVOs = bannerVOs;
    }

    public List<ProductVO> getProductVOs() {
        return productVOs;
    }

    public void setProductVOs(List<ProductVO> productVOs) {
        this.productVOs = productVOs;
    }
}
