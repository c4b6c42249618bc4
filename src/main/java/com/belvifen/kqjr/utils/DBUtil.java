/*
 * Gives out the xUtils database kqjr.db at schema version 1 from one shared DaoConfig. It also
 * turns JSON into objects, with a new Gson for each call.
 */
package com.belvifen.kqjr.utils;

import com.google.gson.Gson;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * 描述：本地数据库 (xUtils) 与 json 解析
 */
public class DBUtil {
    private static final DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbName("kqjr.db")
            .setDbVersion(1);

    public static DbManager getDB() {
        return x.getDb(daoConfig);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
