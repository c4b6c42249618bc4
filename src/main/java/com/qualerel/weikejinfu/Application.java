/*
 * Process-wide setup: on creation it stores itself in a static reference, sets up photo picking,
 * analytics and push messaging, then starts a background service. It also hands the HTTP client
 * builder and image disk-cache settings to its base class. It keeps a list that screens add
 * themselves to through addActivity.
 */
package com.qualerel.weikejinfu;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.android.baselibrary.AbsApplication;
import com.facebook.cache.disk.DiskCacheConfig;
import com.lling.photopicker.PhotoPickerApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.service.KQJRService;
import com.belvifen.kqjr.utils.LogUtil;

import java.util.LinkedList;
import java.util.List;

import okhttp3.OkHttpClient;

public class Application extends AbsApplication {
    private final static String TAG = Application.class.getSimpleName();

    private Handler handler;
    public static Application instance;
    public List<Activity> activityList = new LinkedList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the other setup steps so that getInstance returns this object, not null,
        // from here on.
        instance = this;


        PhotoPickerApplication.setUp(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY",
                "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        //初始化友盟推送
        initUmengPush();

        startService(new Intent(this,KQJRService.class));
    }

    private void initUmengPush() {

        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setDebugMode(false);

        //注册推送服务
        mPushAgent.enable(new IUmengRegisterCallback() {
            @Override
            public void onRegistered(String registrationId) {
                //注册成功会返回device token
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i("device_token", registrationId);
                    }
                });
            }
        });
    }

    @Override
    public OkHttpClient.Builder initOkhttpBuilder() {
        // Returns the base class's builder with no changes.
        return super.initOkhttpBuilder();
    }

    @Override
    public DiskCacheConfig getDiskCacheConfig() {
        // Disk cache settings come from Config, built with this context.
        return Config.getDiskCacheConfig(this);
    }


    /**
     * Returns null until onCreate has run, since that is the only place the field is assigned.
     */
    public static Application getInstance() {
        return instance;
    }

    /**
     * Appends with no check for duplicates, so the same activity added twice appears twice.
     */
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }
}
