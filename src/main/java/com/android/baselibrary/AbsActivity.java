/*
 * Base activity that passes objects between screens as one JSON string extra: the sender stores it
 * with putJsonDataToIntent, and the started activity reads it back with getIntentJsonObject, both
 * under KEY_JSON_DATA.
 */
package com.android.baselibrary;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alibaba.fastjson.JSON;

/**
 * <p>Description: 所有Activity的基类，可用Intent以JSON传递对象</p>
 */
public class AbsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Intent中保存JSON数据的key
     */
    public static final String KEY_JSON_DATA = "json_data";

    /**
     * 子类按需覆盖，并可调用super.onClick
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * 把对象转为JSON放入intent
     */
    public static Intent putJsonDataToIntent(Object data, Intent intent) {
        // Returns the same intent it was given, so the call can be chained into startActivity.
        intent.putExtra(KEY_JSON_DATA, JSON.toJSONString(data));
        return intent;
    }

    /**
     * 从启动本页面的intent中取出JSON并转为对象，没有数据时返回null
     */
    public <T> T getIntentJsonObject(Class<T> clazz) {
        String json = getIntent().getStringExtra(KEY_JSON_DATA);
        if (json == null) {
            return null;
        }
        // Parsed against the given class, so the extra must hold JSON of a compatible shape.
        return JSON.parseObject(json, clazz);
    }

}
