/*
 * Runs onLimitClick only when limitTime milliseconds have passed since the last accepted click.
 */
package com.belvifen.kqjr.common;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止连续点击: 距上次生效的点击不足 limitTime 毫秒的点击被忽略.
 */
public abstract class LimitOnClickListener implements View.OnClickListener {
    private static final int DEFAULT_LIMIT_TIME = 1000;

    private final int limitTime;
    private long lastClickTime;

    public LimitOnClickListener() {
        this(DEFAULT_LIMIT_TIME);
    }

    public LimitOnClickListener(int limitTime) {
        this.limitTime = limitTime;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // With limit 1000, clicks at 5000, 5600 and 6000 run, skip and run: ignored clicks leave
        // lastClickTime unchanged, and 0 marks no click yet.
        if (lastClickTime != 0 && now - lastClickTime < limitTime) {
            return;
        }
        lastClickTime = now;
        onLimitClick(v);
    }

    public abstract void onLimitClick(View v);
}
