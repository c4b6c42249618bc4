/*
 * Stores a list of code-to-text pairs as one JSON string in ACache, then reads single entries back
 * by OnLineStringKey, optionally parsing an entry as a fastjson object. Each save replaces the
 * whole stored map, so lookups see only codes from the latest save.
 */
package com.belvifen.kqjr.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.belvifen.kqjr.bean.valueobject.CodeValue;
import com.belvifen.kqjr.config.OnLineStringKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：文案的本地储存
 */

public class OnLineStringUtil {
    private static final String key_OnLineString = "OnLineString";


    public static void save(Context con, List<CodeValue> values) {
        Map<String, String> map = new HashMap<String, String>();
        // Duplicate codes keep the value that comes last in the list.
        for (int i = 0; i < values.size(); i++) {
            map.put(values.get(i).getCode(), values.get(i).getValue());
        }
        CacheUtil.getInstance(con).put(key_OnLineString, JSON.toJSONString(map));
    }

    public static String getString(Context con, OnLineStringKey key) {
        // A missing cache entry or a missing key both lead to null, the latter through the caught
        // JSONException.
        JSONObject object = CacheUtil.getInstance(con).getAsJSONObject(key_OnLineString);
        if (object != null) {
            try {
                return object.getString(key.getKey());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static com.alibaba.fastjson.JSONObject getJSONObject(Context con, OnLineStringKey key){
        String result_str = getString(con,key);
        if (result_str!=null){
            try {
                // Entry text that fails to parse as a JSON object returns null.
                return JSON.parseObject(result_str);
            }catch (Exception e){
            }
        }
        return null;
    }

}
