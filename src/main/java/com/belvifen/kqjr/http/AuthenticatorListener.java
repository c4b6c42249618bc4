/*
 * Renews a login by posting the stored refresh_token to the server's /oauth/token endpoint with
 * OkHttp. The JSON reply is parsed into OAuthToken with fastjson, and the new tokens are written
 * back to the logged-in user. authenticate blocks on the network call, so it has to run off the
 * main thread. It returns null when no refresh token is stored, the server answers with a non-2xx
 * status, or the body does not parse or has no access_token. updateOAuthToken is public and static
 * and can also be called on its own.
 */
package com.belvifen.kqjr.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.belvifen.kqjr.bean.OAuthToken;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.http.httpinterface.OAuthTokenHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 令牌失效时用保存的 refresh_token 换取新令牌
 */
public class AuthenticatorListener {

    /**
     * 在工作线程中同步请求 /oauth/token, 保存并返回新令牌; 换取不到时返回 null
     */
    public OAuthToken authenticate(Response response) throws IOException {
        // With no stored refresh token there is nothing to exchange, so no request is sent.
        String refresh_token = UserUtil.getRefresh_token();
        if (TextUtils.isEmpty(refresh_token))
            return null;
        FormBody body = new FormBody.Builder()
                .add(OAuthTokenHttpInterface.key_client_id, "YOUR_CLIENT_ID")
                .add(OAuthTokenHttpInterface.key_client_secret, "YOUR_CLIENT_SECRET")
                .add(OAuthTokenHttpInterface.key_grant_type, "refresh_token")
                .add("refresh_token", refresh_token)
                .build();
        Request request = new Request.Builder()
                .url(Config.getServer() + "/oauth/token")
                .post(body)
                .build();
        // execute() is synchronous: the calling thread waits here until the response or an
        // IOException arrives.
        Response tokenResponse = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
        try {
            if (!tokenResponse.isSuccessful())
                return null;
            // body().string() reads the whole body once. A malformed reply throws JSONException,
            // which is caught below and turned into null.
            OAuthToken token = JSON.parseObject(tokenResponse.body().string(), OAuthToken.class);
            if (token == null || TextUtils.isEmpty(token.getAccess_token()))
                return null;
            // Saved before returning, so the stored user already holds the new tokens when the
            // caller receives them.
            updateOAuthToken(token);
            return token;
        } catch (JSONException e) {
            return null;
        } finally {
            // Runs on every exit path, including the early null returns and the parse failure, so
            // the response is always closed.
            tokenResponse.close();
        }
    }

    /**
     * 把令牌保存到当前登录用户
     */
    public static void updateOAuthToken(OAuthToken token) {
        Table_user user = UserUtil.getLoginedUser();
        // Does nothing when no user is logged in or no token is given.
        if (user == null || token == null)
            return;
        // All three token fields are replaced together, including refresh_token, before the user
        // is saved.
        user.setAccess_token(token.getAccess_token());
        user.setRefresh_token(token.getRefresh_token());
        user.setExpires_in(token.getExpires_in());
        UserUtil.SaveAndUpdateUser(user);
    }
}
