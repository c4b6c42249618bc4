/*
 * Shows a splash image for three seconds while starting background requests, then opens either the
 * gesture login or the main screen. onCreate reads stored preferences, sends a one-time channel
 * activation, refreshes the device token and gesture password when a user is logged in, loads the
 * splash image and the app configuration, and starts the countdown last. None of the requests
 * holds up the timer. Their results only land in preferences or the cache, for this launch or
 * later ones. When the timer finishes, callMainActivity routes through the guide check and
 * finishes this activity.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.message.UmengRegistrar;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.AppPattern;
import com.belvifen.kqjr.bean.OnLineString;
import com.belvifen.kqjr.bean.Splash;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.ActiveChannelidHttpInterface;
import com.belvifen.kqjr.http.httpinterface.AppConfigHttpInterface;
import com.belvifen.kqjr.http.httpinterface.GestureGetHttpInterface;
import com.belvifen.kqjr.http.httpinterface.SplashHttpInterface;
import com.belvifen.kqjr.http.httpinterface.UpdateDeviceTokenHttpInterface;
import com.belvifen.kqjr.utils.CacheUtil;
import com.belvifen.kqjr.utils.DBUtil;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.OnLineStringUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.SharedPreferenceUtils;
import com.belvifen.kqjr.utils.UserUtil;

import okhttp3.Call;

public class SplashActivity extends BaseActivity {
    /**
     * Also serves as the cache key under which initData stores the splash image path.
     */
    public static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Total splash time in milliseconds given to count; the interval only sets how often onTick
     * runs, and onTick is empty.
     */
    private static final long WaitTime = 3000;
    private static final long IntervalTime = 1000;
    /**
     * Guards callMainActivity so the next screen is routed and this activity finished at most
     * once.
     */
    private boolean startedMainActivity = false;
    private Intent intent;

    @BindView(R.id.sd_image)
    SimpleDraweeView sdImage;
    private SharedPreferenceUtils preferenceUtils;
    private String phone;
    private boolean isActiveChannelid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // Same store that GetGesture writes and callMainActivity reads for the gesturePwd key.
        preferenceUtils = new SharedPreferenceUtils(this, "Gusturesetting");
        // Falls back to the literal "defaultname" when no phone is stored; request sends whatever
        // this holds as the phone parameter.
        phone = this.getSharedPreferences("user", MODE_PRIVATE).getString("phone", "defaultname");
        SharedPreferences sp =
                this.getSharedPreferences("setting", MODE_PRIVATE);
        // Stays false until push has run once, so the activation post is attempted only while this
        // flag is unset.
        isActiveChannelid = sp.getBoolean("isActiveChannelid", false);

        sdImage.setAlpha(1.0f);
        ifPushChannelid();
        // Both calls need a logged-in user; GetGesture sends the logged-in user id.
        if (UserUtil.isLogined()) {

            request();
            GetGesture();
        }
        initData();
        updateAppConfig();

        // Started after every request is posted; after 3000 ms onFinish calls callMainActivity
        // whether or not any response has arrived.
        count.start();

    }


    private void ifPushChannelid() {
        if (!isActiveChannelid) {
            push();
        }
    }

    private void push() {
        ActiveChannelidHttpInterface activeChannelidHttpInterface = new ActiveChannelidHttpInterface() {
            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody result, int id) {
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        };

        HttpParam map = new HttpParam();
        map.put("channelUuid", "20171214111540790a23964e33ed34");

        HttpUtil.post(this, map, activeChannelidHttpInterface);

        // The flag is written right after the post is queued rather than in onResponse, so the
        // activation is sent once whatever its result; commit writes synchronously.
        SharedPreferences userSettings = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = userSettings.edit();
        editor.putBoolean("isActiveChannelid", true);
        editor.commit();
    }

    private void request() {
        UpdateDeviceTokenHttpInterface updateDeviceTokenInterface = new
                UpdateDeviceTokenHttpInterface() {
                    @Override
                    public void onResponse(BaseResultBody baseResult, NewBaseResultBody result, int
                            id) {
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                };


        HttpParam map = new HttpParam();
        map.put("phone", phone);
        map.put("deviceToken", UmengRegistrar.getRegistrationId(getApplicationContext()));
        map.put("clientType", "2");
        HttpUtil.post(this, map, updateDeviceTokenInterface);
    }

    private void updateAppConfig() {
        AppConfigHttpInterface configInterface = new AppConfigHttpInterface() {
            @Override
            public void onResponse(BaseResultBody baseResult, OnLineString result, int id) {
                // Config is saved only when the result passes the check; on a failed check or
                // onError the earlier saved values stay.
                if (ResultCheckUtil.check(baseResult, false)) {
                    OnLineStringUtil.save(SplashActivity.this, result.getSysParamVO());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        };
        configInterface.setEnableProgressDialog(false);

        HttpParam map = new HttpParam();
        map.put("type", "3");
        HttpUtil.post(this, map, configInterface);
    }

    private void GetGesture() {
        GestureGetHttpInterface gestureInterface = new GestureGetHttpInterface() {
            @Override
            public void onResponse(BaseResultBody baseResult, String result, int id) {
                AppPattern pattern = DBUtil.GsonToBean(result, AppPattern.class);
                // A response with no pattern object clears the stored gesture, while an object
                // with an empty pattern leaves any earlier stored value in place.
                if (pattern.getAppPatternVO() != null) {

                    if (!TextUtils.isEmpty(pattern.getAppPatternVO().getPattern())) {
                        preferenceUtils.putString("gesturePwd", pattern.getAppPatternVO()
                                .getPattern());
                    }
                } else {
                    preferenceUtils.remove("gesturePwd");
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        };
        gestureInterface.setEnableProgressDialog(false);

        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        HttpUtil.post(this, map, gestureInterface);
    }


    /**
     * Runs once per splash and fires onFinish after WaitTime; onDestroy cancels it and nulls the
     * field.
     */
    CountDownTimer count = new CountDownTimer(WaitTime, IntervalTime) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            callMainActivity();
        }
    };

    private void initData() {
        // Shows the last cached path at once, so a returning user sees the previous image before
        // the request completes; when the cache returns null nothing is loaded here.
        String old_path = CacheUtil.getInstance(this).getAsString(TAG);
        if (old_path != null) {
            FrescoHelper.loadImage(sdImage, Uri.parse(ImageUrlLinkUtil.addWithUrl(old_path)));
        }
        // 获取服务器数据
        SplashHttpInterface splashHttpInterface = new SplashHttpInterface() {
            @Override
            public void onResponse(BaseResultBody baseResult, Splash result, int id) {
                // A missing part of the response, such as a null image object, throws inside the
                // try and is only logged, leaving the cached image on screen.
                try {
                    // The raw path is cached and the prefix is added again on read, so both loads
                    // go through addWithUrl.
                    String newPath = ImageUrlLinkUtil.addWithUrl(result.getInitImageVO().getPath
                            ());
                    FrescoHelper.loadImage(sdImage, Uri.parse(newPath));
                    // cache the image path for one week (seconds)
                    CacheUtil.getInstance(SplashActivity.this).put(TAG, result.getInitImageVO()
                            .getPath(), 604800);
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        };
        splashHttpInterface.setEnableProgressDialog(false);
        HttpUtil.post(this, null, splashHttpInterface);
    }

    private void callMainActivity() {

        try {
            if (startedMainActivity == false) {
                // Routing happens later in the listener's jumpToMainActivity, while the flag is
                // set and this activity finished as soon as the check call returns.
                GuideActivity.checkNeedShowNewGuide(SplashActivity.this, new GuideActivity
                        .isNeedShowGuideListener() {
                    @Override
                    public void jumpToMainActivity() {
                        // Gesture login is chosen only when a non-empty gesturePwd is stored and
                        // the user is still logged in, otherwise MainActivity; if GetGesture has
                        // not answered yet, the value from an earlier launch decides.
                        if (!TextUtils.isEmpty(preferenceUtils.getString("gesturePwd", "")) &&
                                UserUtil.isLogined())
                        {
                            intent = new Intent(SplashActivity.this, GestureLoginActivity.class);
                        } else {
                            intent = new Intent(SplashActivity.this, MainActivity.class);
                        }
                        startActivity(intent);

                    }
                });

                startedMainActivity = true;
                SplashActivity.this.finish();


            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {

        try {
            // Cancelling keeps onFinish from routing to the next screen after this activity is
            // gone, for example when the user leaves before the three seconds pass.
            count.cancel();
            count = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }
}
