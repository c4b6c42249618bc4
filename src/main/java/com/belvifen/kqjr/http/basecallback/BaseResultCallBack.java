/*
 * Logs each raw response string under TAG before the base library's JSON bean callback parses it
 * into T.
 */
package com.belvifen.kqjr.http.basecallback;

import com.android.baselibrary.callback.OkHttpJSONBeanCallBack;
import com.belvifen.kqjr.utils.LogUtil;

public abstract class BaseResultCallBack<T> extends OkHttpJSONBeanCallBack<T> {
    @Override
    public void onStringResponse(String string, int id) {
        LogUtil.i(TAG,string);
        super.onStringResponse(string, id);
    }
}
