/*
 * Callback for OkHttpUtils that reads the whole response body as text and keeps it in a field. It
 * offers the text to onStringResponse, then parses it with fastjson into the class given as the
 * subclass's type argument. That class is found by reflection on the runtime class's generic
 * superclass, so subclasses must be declared with a concrete type argument. The before, after and
 * string hooks here only log under TAG.
 */
package com.android.baselibrary.callback;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

public abstract class OkHttpJSONBeanCallBack<T> extends Callback<T> {

    public String TAG = "OKHTTP_Call";
    String string = "";

    /**
     * 将返回值转为<T>的class，由fastjson转化
     * 方法在线程池中工作，可做耗时操作
     *
     * @param response 结构
     * @return class
     */

    @Override
    public final T parseNetworkResponse(Response response, int id) throws Exception {
        // The body can be read only once, so the text is kept in string for getString and the
        // hook.
        string = response.body().string();
        // This runs before parsing, so the hook sees the raw text even if parsing then throws.
        onStringResponse(string, id);
        Class<T> clazz = getSuperClass();
        return JSON.parseObject(string, clazz);
    }

    /**
     * 拿到子类的泛型
     *
     * @return class
     */
    private final Class<T> getSuperClass() {
        // For example, Bar extends Foo and Foo extends BaseProgressCallBack<User>: Bar's
        // superclass Foo is not parameterized, so the next level gives BaseProgressCallBack<User>
        // and the result is User.
        Type genType = this.getClass().getGenericSuperclass();
        if (!(genType instanceof ParameterizedType)) {
            genType = this.getClass().getSuperclass().getGenericSuperclass();
        }
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        return (Class<T>) params[0]; // 只查找直接父类和上一层父类的泛型参数
    }

    public void onStringResponse(String json, int id) {
        Log.e(TAG, "====================OKHTTP_Call result=======================================");
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        Log.e(TAG, "====================OKHTTP_Call request after=======================================");
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        Log.e(TAG, "====================OKHTTP_Call request onBefore========================================");
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    public String getTAG() {
        return TAG;
    }

    public String getString() {
        return string;
    }
}
