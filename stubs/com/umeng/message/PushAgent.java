/*
 * Stand-in for Umeng push's PushAgent (Umeng push SDK, not served by any registry): a plain stand-in
 * that lets the code run. enable makes a random device token once per install, keeps it in the app's
 * preferences and hands it to the callback on the main thread. No messages ever arrive;
 * setDebugMode and onAppStart do nothing.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {
    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    public void setDebugMode(boolean debugMode) {
    }

    public void enable(final IUmengRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences(UmengRegistrar.PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(UmengRegistrar.KEY_TOKEN, "");
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(UmengRegistrar.KEY_TOKEN, token).commit();
        }
        final String registrationId = token;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onRegistered(registrationId);
                }
            });
        }
    }

    public void onAppStart() {
    }
}
