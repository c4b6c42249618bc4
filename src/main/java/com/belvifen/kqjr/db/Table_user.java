/*
 * Maps one logged-in user to a row of table_user through xUtils annotations. The phone column is
 * the key, so saving a user whose phone already has a row replaces that row instead of adding one.
 * It holds the access token, refresh token and expiry that AuthenticatorListener.updateOAuthToken
 * overwrites together before handing the user to UserUtil.
 */
package com.belvifen.kqjr.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 描述：登录用户. 以手机号为主键, 退出登录时 saveOrUpdate 会覆盖该手机号的记录.
 */
@Table(name = "table_user")
public class Table_user {

    /**
     * autoGen = false means the database does not generate this key; the value stored is whatever
     * setPhone was given.
     */
    @Column(name = "phone", isId = true, autoGen = false)
    private String phone;

    @Column(name = "userId")
    private String userId;

    @Column(name = "headUrl")
    private String headUrl;

    @Column(name = "access_token")
    private String access_token;

    @Column(name = "refresh_token")
    private String refresh_token;

    /**
     * Kept as text, exactly as OAuthToken.getExpires_in supplies it; nothing here converts it to a
     * time.
     */
    @Column(name = "expires_in")
    private String expires_in;

    @Column(name = "insert_time")
    private long insert_time;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setInsert_time(long insert_time) {
        this.insert_time = insert_time;
    }
}
