/*
 * Background service that listens on the default EventBus between onCreate and onDestroy. A login
 * event starts an account-info POST, and a non-null response copies the returned user id into the
 * logged-in user record. An exit event logs the user out and shows a long toast asking them to log
 * in again.
 */
package com.belvifen.kqjr.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.event.NeedExitUserEvent;
import com.belvifen.kqjr.event.UserLoginedEvent;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述 服务
 */


public class KQJRService extends Service {
    public KQJRService() {

    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Subscriber methods get events only while registered; the matching unregister in
        // onDestroy stops the bus from keeping a reference to a destroyed service.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UserLoginedEvent event){
        requestUserInfo();
    }
    @Subscribe
    public void onEventMainThread(NeedExitUserEvent event){
        // Stored login is cleared before the toast, so any screen reacting to the toast already
        // sees no user.
        UserUtil.exitLoginedUser();
        Toast.makeText(this,"请重新登录",Toast.LENGTH_LONG).show();
    }

    /**
     * Builds the POST parameters from the stored login; when no user is logged in the map stays
     * empty but the request is still sent.
     */
    private void requestUserInfo(){
        HttpParam map = new HttpParam();
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) { }
            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                // Errors and null results are ignored, so a failed request leaves the stored user
                // unchanged; only the id is copied back, turned into a string by concatenation.
                if (result != null) {
                    try {
                        Table_user table_user = UserUtil.getLoginedUser();
                        if (table_user != null && result.getUserVO() != null) {
                            table_user.setUserId(result.getUserVO().getId()+"");
                        }
                    } catch (Exception e) {
                    }
                }
            }
        };
        // Disables the progress dialog so this background request shows no UI.
        accountinfo.setEnableProgressDialog(false);
        HttpUtil.post(getApplication().getBaseContext(), map, accountinfo);
    }
}
