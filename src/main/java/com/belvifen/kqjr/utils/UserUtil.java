/*
 * Persists the logged-in user in the local Table_user database table and exposes it to the app. A
 * user counts as logged in when a row has a non-null, non-empty userId. getLoginedUser finds the
 * first such row and caches it in a static field, and every getter goes through it. Logging out
 * blanks that row's userId and tokens, clears the cache and posts a UserExitLoginEvent on the
 * default EventBus.
 */
package com.belvifen.kqjr.utils;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.qualerel.weikejinfu.Application;
import com.belvifen.kqjr.bean.valueobject.Token;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.event.UserExitLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.xutils.db.sqlite.WhereBuilder;

public class UserUtil {

    private static final String TAG = DBUtil.class.getSimpleName();

    /**
     * Cached result of getLoginedUser. Null means the next call queries the database again.
     */
    private static Table_user table_user_cache = null;

    /**
     * 保存或更新用户
     */
    public static boolean SaveAndUpdateUser(Table_user user) {
        boolean result = false;
        try {
            // Only these fields plus a fresh insert time are written, and any other fields on the
            // argument are dropped.
            Table_user table_user = new Table_user();
            table_user.setHeadUrl(user.getHeadUrl());
            table_user.setPhone(user.getPhone());
            table_user.setUserId(user.getUserId());
            table_user.setAccess_token(user.getAccess_token());
            table_user.setRefresh_token(user.getRefresh_token());
            table_user.setExpires_in(user.getExpires_in());
            table_user.setInsert_time(System.currentTimeMillis());
            DBUtil.getDB().saveOrUpdate(table_user);
            result = true;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            e.printStackTrace();
            // On any database error the user sees this toast and the method returns false.
            Toast.makeText(Application.getInstance(), "数据库异常,请删除数据并且重装app.", Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    public static Token getToken(Table_user table_user) {
        Token token = null;
        try {
            // The userId column is parsed as JSON into Token. Unparsable text is printed and null
            // is returned.
            token = JSON.parseObject(table_user.getUserId(), Token.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    public static Table_user getTable_User(String phone) {
        Table_user table_user = null;
        try {
            table_user = DBUtil.getDB().selector(Table_user.class).where(WhereBuilder.b("phone", "=", phone)).findFirst();
            table_user.setUserId(table_user.getUserId());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            e.printStackTrace();
        }
        return table_user;
    }

    /**
     * 退出后,清空该手机号用户的登录信息
     */
    private static void exitLoginedUser(String phone) {
        Table_user table_user = new Table_user();
        table_user.setUserId("");
        table_user.setPhone(phone);
        SaveAndUpdateUser(table_user);
    }

    public static void exitLoginedUser() {
        Table_user table_user = UserUtil.getLoginedUser();
        if (table_user != null) {
            // The row is kept with its userId and tokens blanked, so the logged-in query no longer
            // matches it while the phone and head URL stay stored.
            table_user.setUserId("");
            table_user.setAccess_token("");
            table_user.setRefresh_token("");
            table_user.setExpires_in("");
            SaveAndUpdateUser(table_user);
        }
        // The cache is cleared and the event posted even when no user was found, so listeners hear
        // every logout call.
        table_user_cache = null;
        EventBus.getDefault().post(new UserExitLoginEvent());
    }

    public static String getLoginedUserId() {
        Table_user user = getLoginedUser();
        if (user != null) {
            return user.getUserId();
        } else {
            return null;
        }
    }

    public static String getLoginedAssetsToken() {
        Table_user user = getLoginedUser();
        if (user != null) {
            return user.getAccess_token();
        } else {
            return null;
        }
    }

    public static String getRefresh_token() {
        Table_user user = getLoginedUser();
        if (user != null) {
            return user.getRefresh_token();
        } else {
            return null;
        }
    }
    public static String getLoginedUserHeadUrl() {
        Table_user user = getLoginedUser();
        if (user != null) {
            return user.getHeadUrl();
        } else {
            return null;
        }
    }

    public static boolean isLogined() {
        Table_user user = getLoginedUser();
        return user != null && !TextUtils.isEmpty(user.getUserId());
    }

    public synchronized static Table_user getLoginedUser() {
        // Runs under the class lock. A cached user whose userId was blanked elsewhere is dropped,
        // forcing a fresh query.
        if (table_user_cache != null && TextUtils.isEmpty(table_user_cache.getUserId())) {
            table_user_cache = null;
        }
        if (table_user_cache == null) {
            try {
                // Takes the first row with a non-empty userId. If several rows qualify, the one
                // returned depends on the database's row order.
                table_user_cache = DBUtil.getDB().selector(Table_user.class)
                        .where(WhereBuilder.b("userId", "<>", null).and("userId", "<>", "")).findFirst();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, e.toString());
            }
        }
        // Checked again after the query, so a user with an empty userId never reaches callers.
        if (table_user_cache != null && TextUtils.isEmpty(table_user_cache.getUserId())) {
            table_user_cache = null;
        }
        return table_user_cache;
    }
}
