/*
 * Connects an HttpInterface endpoint description to the base library's progress callback. The
 * constructor copies the interface's path and UI flags, and build_url and build_params produce the
 * target URL and form fields. Each lifecycle event (before, progress, raw string, parsed response,
 * error, after) is passed on to that same interface. validateReponse keeps the latest Response so
 * onError can read its status code; on a 401 it asks the AuthenticatorListener for a token and
 * posts the same params and interface again through HttpUtil.
 */
package com.belvifen.kqjr.http.basecallback;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.baselibrary.callback.BaseProgressCallBack;
import com.belvifen.kqjr.bean.OAuthToken;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.http.AuthenticatorListener;
import com.belvifen.kqjr.http.HttpInterface;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.utils.ApkInfoUtil;
import com.belvifen.kqjr.utils.LogUtil;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class BaseRequestCallBack extends BaseProgressCallBack<String> {
    String serviceURI = "";
    HttpParam params = new HttpParam();
    HttpInterface _interface;
    boolean showErrorToast = true;
    boolean encrypt = false;
    AuthenticatorListener authenticatorListener = new AuthenticatorListener();

    /**
     * Holds the last Response given to validateReponse. It stays null if the request fails before
     * any response arrives, and onError then uses code 0.
     */
    Response response = null;

    /**
     * _interface is dereferenced at once and must not be null. Its settings are read only here, so
     * changing them later does not reach this callback.
     */
    public BaseRequestCallBack(Context activity, HttpParam params,
                               HttpInterface _interface) {
        super(activity);
        this._interface = _interface;
        if (serviceURI != null)
            serviceURI = _interface.getService_URI();

        if (params != null)
            this.params = params;

        setShowDialog(_interface.isEnableProgressDialog());

        showErrorToast = _interface.isEnableErrorToast();
        setUploadFileInput(_interface.getFileInput());
        setInfo(_interface.getProgressInfo());
        setFollowActivityCancel(_interface.isCancelEnable());

        // Adds the path to the log tag, for example TAG + "/serviceURI=/api/user/check" for login,
        // so each endpoint's log lines can be told apart.
        setTAG(TAG + "/serviceURI=" + serviceURI);
    }

    @Override
    public boolean validateReponse(Response response, int id) {
        this.response = response;
        // On a 401 the retry is a new HttpUtil.post with the same interface, so that interface's
        // callbacks fire again for it. This call still ends in the superclass check.
        if (response.code() == 401) {
            try {
                // Refresh the token and resend the request with it
                OAuthToken token = authenticatorListener.authenticate(response);
                if (token != null) {
                    // The token is swapped only when the request already carried a non-empty
                    // access_token; other requests are resent unchanged.
                    if (!TextUtils.isEmpty(params.get("access_token")))
                        params.put("access_token", token.getAccess_token());
                    HttpUtil.post(getContext(), params, _interface);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            return super.validateReponse(response, id);
        }
        return super.validateReponse(response, id);
    }

    @Override
    public Map<String, String> build_params() {
        HttpParam map = new HttpParam();

        LogUtil.e(TAG, "====================OKHTTP_Call build params start======================");
        LogUtil.i(TAG, "URL :" + build_url());

        // The fixed device and app fields go in first and the caller's params after them. Null
        // values are then blanked, and only the key set is logged.
        map.put("rom", "ANDROID_VERSION");
        map.put("romVersion", "" + ApkInfoUtil.osVersion);
        map.put("versionName", ApkInfoUtil.getAppVersionName(getContext().getApplicationContext()));
        map.put("version", "" + ApkInfoUtil.getAppVersionCode(getContext().getApplicationContext()));
        map.put("channel", ApkInfoUtil.getUmengChannel(getContext().getApplicationContext()));

        map.putAll(params);

        replaceAllNullData(map);
        LogUtil.i(TAG, "params :" + map.getHttp_param().keySet());
        LogUtil.e(TAG, "====================OKHTTP_Call build params end========================");
        return map.getHttp_param();
    }

    private void replaceAllNullData(HttpParam paramBuilder) {
        Map<String, String> map = paramBuilder.getHttp_param();
        Set<String> keys = map.keySet();
        for (String key : keys) {
            if (map.get(key) == null)
                map.put(key, "");
        }
    }

    @Override
    public String build_url() {
        return Config.getServer() + serviceURI;
    }

    @Override
    public void onStringResponse(String string, int id) {
        super.onStringResponse(string, id);
        LogUtil.e(TAG, "====================Response====================");
        LogUtil.i(TAG, "" + string);
        if (_interface != null) {
            _interface.onGetString(string, id);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The interface is told before e is checked, so it can receive a null exception; the
        // replacement below serves only the log line.
        _interface.onError(call, e, id);
        if (e == null)
            e = new Exception();

        String error = "" + e.toString();
        LogUtil.e(TAG, "Request Error:" + error);
        int code = 0;
        if (response != null)
            code = response.code();

        if (showErrorToast && code != 401) {
            String errorMsg = e.getMessage();
            if (errorMsg != null && errorMsg.indexOf("failed to connect") != -1) {
            }
        }
    }

    @Override
    public void onResponse(String string, int id) {
        BaseResultBody bean = null;
        try {
            // string is parsed as the common envelope, and getString() from the superclass is
            // parsed into the interface's result class. A failure in either parse, or in the
            // interface's onResponse, lands in the catch.
            bean = JSON.parseObject(string,
                    BaseResultBody.class);
            _interface.onResponse(
                    bean,
                    JSON.parseObject(getString(),
                            _interface.getTClass()), id);
        } catch (Exception e) {
            Exception ex = new Exception("(Json Object) parsed failure!" + (e != null ? e.getMessage() : ""));
            // The error is reported with a null Call and id 0, so the interface's onError must
            // accept a null call.
            onError(null, ex, 0);
            LogUtil.e("BaseRequestCallBack", ex.toString());
        }
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        _interface.onBefore(request, id);
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        _interface.onAfter(id);
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        _interface.inProgress(progress, total, id);
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public boolean isEncrypt() {
        return encrypt;
    }
}
