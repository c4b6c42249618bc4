/*
 * Extends BaseResultBody with one avatar string that stays null until it is set.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;

/**
 * 用户头像实体
 */
public class UserHeadImage extends BaseResultBody{


    String avatar;
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }
}
