/*
 * Base of every request callback: a subclass names the service path and the result type T, then
 * receives either the parsed result or the error. HttpUtil.post wraps an instance in
 * BaseRequestCallBack together with the request parameters. The flags and fields here control the
 * progress dialog and its text, an uploaded file, error toasts and cancellation. getTClass tells
 * the parser which class to build, taken from the subclass's generic argument.
 */
package com.belvifen.kqjr.http;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 接口描述: 子类给出服务地址和返回实体 T, 并接收结果
 */
public abstract class HttpInterface<T> {
    /**
     * On by default. setEnableProgressDialog returns this, so it can be chained right after
     * construction.
     */
    boolean enableProgressDialog = true;
    /**
     * Null means the request carries no file part.
     */
    PostFormBuilder.FileInput fileInput;
    String progressInfo;

    public abstract String getService_URI();

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(BaseResultBody baseResult, T result, int id);

    /** 原始返回字符串, 在工作线程 */
    public void onGetString(String string, int id) {
    }

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }

    /**
     * 返回实体的 class: 向上查找第一个带泛型参数的父类, 取第一个参数
     */
    public Class<T> getTClass() {
        Class<?> c = getClass();
        Type type = c.getGenericSuperclass();
        // Climbs from the runtime class until a superclass is declared with type arguments. For
        // example, with class A extends HttpListResultInterface<Foo, Bar>, the first check already
        // matches and the method returns Foo.
        while (!(type instanceof ParameterizedType)) {
            c = c.getSuperclass();
            type = c.getGenericSuperclass();
        }
        // Only the first type argument is used, so for the two-argument list subclasses this is T,
        // not the item type L.
        return (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    public boolean isEnableProgressDialog() {
        return enableProgressDialog;
    }

    public HttpInterface<T> setEnableProgressDialog(boolean enableProgressDialog) {
        this.enableProgressDialog = enableProgressDialog;
        return this;
    }

    /**
     * Always true here; a subclass overrides it to turn error toasts off.
     */
    public boolean isEnableErrorToast() {
        return true;
    }

    public PostFormBuilder.FileInput getFileInput() {
        return fileInput;
    }

    public void setFileInput(PostFormBuilder.FileInput fileInput) {
        this.fileInput = fileInput;
    }

    public String getProgressInfo() {
        return progressInfo;
    }

    public void setProgressInfo(String progressInfo) {
        this.progressInfo = progressInfo;
    }

    /** 是否随页面关闭而取消请求 */
    public boolean isCancelEnable() {
        // Always true here; a subclass returns false to keep its request running after the page
        // closes.
        return true;
    }
}
