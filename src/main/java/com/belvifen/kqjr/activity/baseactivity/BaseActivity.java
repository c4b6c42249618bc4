/*
 * Base for the app's activities: it locks every subclass to portrait orientation before the
 * parent's onCreate runs, then reports the app start to the Umeng push agent.
 */
package com.belvifen.kqjr.activity.baseactivity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.android.baselibrary.AbsActivity;
import com.umeng.message.PushAgent;

public abstract class BaseActivity extends AbsActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //强制屏幕竖直方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        //友盟推送统计分析
        PushAgent.getInstance(BaseActivity.this).onAppStart();
    }
}
