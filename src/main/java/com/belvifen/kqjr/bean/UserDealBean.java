/*
 * Extends BaseResultBody with an int dealStatus, which reads 0 until the setter assigns a value.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;

public class UserDealBean extends BaseResultBody {

    private int dealStatus;

    public int getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }
}
