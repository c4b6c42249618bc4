/*
 * Process-wide singleton that keeps activities in a stack so they can be finished from anywhere.
 */
package com.belvifen.kqjr.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 描述：Activity 栈管理
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<Activity>();

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束栈顶(最后加入且未结束)的 Activity
     */
    public void killTopActivity() {
        // Pops entries that are already finishing and drops them, stopping after the first live
        // one is finished. For example, with B (finishing) on top of A, B is popped and skipped,
        // then A is finished and popped.
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
                return;
            }
        }
    }

    public void killAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        // Cleared after the loop, because removing entries inside the for-each would throw
        // ConcurrentModificationException.
        activityStack.clear();
    }
}
