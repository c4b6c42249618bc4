package com.belvifen.kqjr;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.utils.CacheUtil;
import com.belvifen.kqjr.utils.DBUtil;
import com.belvifen.kqjr.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.ex.DbException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import chatserver.ChatServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.ApiServer;

/**
 * Starts the stand-in servers on free loopback ports and points the app's settings at them; runs
 * the paused main looper until the app has handled the server's reply; signs a user up.
 */
public final class Servers {
    public static final String PASSWORD = "abc123456";
    private static final OkHttpClient HTTP = new OkHttpClient();

    private Servers() {
    }

    /** A fresh API server; the app's process-wide state of an earlier test (statics, stored user) is dropped. */
    public static ApiServer startApi() {
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(UserUtil.class, "table_user_cache", null);
        setStatic(CacheUtil.class, "aCache", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        try {
            DBUtil.getDB().delete(Table_user.class);
        } catch (DbException e) {
            throw new AssertionError(e);
        }
        ApiServer api = ApiServer.start(0);
        System.setProperty(Config.SERVER_PROPERTY, api.getUrl());
        return api;
    }

    public static ChatServer startChat() {
        ChatServer chat;
        try {
            chat = ChatServer.start(0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        System.setProperty("kqjr.chat.host", "127.0.0.1");
        System.setProperty("kqjr.chat.port", String.valueOf(chat.getPort()));
        return chat;
    }

    /** Registers phone (password PASSWORD) on the server; returns the user id. */
    public static String register(ApiServer api, String phone) {
        get(api.getUrl() + "/image/code/phone?phone=" + phone);
        post(api, "/api/sms/send", "phone", phone, "imgVcode", api.getCaptchaCode(phone));
        return post(api, "/api/user/register", "phone", phone, "vcode", api.getSmsCode(phone),
                "password", PASSWORD).getString("userId");
    }

    /** Registers phone and stores its session where the app keeps the logged-in user. */
    public static Table_user logIn(ApiServer api, String phone) {
        register(api, phone);
        JSONObject login = post(api, "/api/user/check", "phone", phone, "password", PASSWORD);
        Table_user user = new Table_user();
        user.setPhone(phone);
        user.setUserId(login.getString("userId"));
        user.setAccess_token(login.getJSONObject("token").getString("access_token"));
        user.setRefresh_token(login.getJSONObject("token").getString("refresh_token"));
        UserUtil.SaveAndUpdateUser(user);
        return user;
    }

    /** A form POST to the server; fails unless the reply's code is 1. */
    public static JSONObject post(ApiServer api, String uri, String... fields) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            body.add(fields[i], fields[i + 1]);
        }
        try (okhttp3.Response response = HTTP.newCall(new Request.Builder().url(api.getUrl() + uri)
                .post(body.build()).build()).execute()) {
            JSONObject reply = JSON.parseObject(response.body().string());
            if (reply.getIntValue("code") != 1) {
                throw new AssertionError(uri + ": " + reply);
            }
            return reply;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A GET as a browser or image view makes it (the stand-in's pages and images); returns the body. */
    public static String get(String url) {
        try (okhttp3.Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper (advancing its clock) until done holds; fails after 20 s. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
