/*
 * Progress-dialog callback that also makes subclasses supply the request URL and its form
 * parameters.
 */
package com.android.baselibrary.callback;

import android.content.Context;

import java.util.Map;

public abstract class BaseProgressCallBack<T> extends OkHttpProgressCallBack<T> {

    public BaseProgressCallBack(Context context) {
        super(context);
    }

    public abstract String build_url();

    public abstract Map<String, String> build_params();

}
