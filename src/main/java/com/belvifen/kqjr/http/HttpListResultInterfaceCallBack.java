/*
 * Works like HttpListResultInterface, but success and error go to a listener set with
 * setListListener instead of to abstract methods. The subclass only extracts the list, and the
 * caller supplies the handling.
 */
package com.belvifen.kqjr.http;

import com.belvifen.kqjr.bean.base.BaseResultBody;

import java.util.List;

import okhttp3.Call;

/**
 * 返回列表的接口, 结果交给设置的监听
 */
public abstract class HttpListResultInterfaceCallBack<T, L> extends HttpInterface<T> {
    onResponseListListener<T, L> listListener;

    public abstract List<L> onGetListItem(T result);

    public HttpListResultInterfaceCallBack<T, L> setListListener(onResponseListListener<T, L> listListener) {
        this.listListener = listListener;
        return this;
    }

    @Override
    public void onResponse(BaseResultBody baseResult, T result, int id) {
        // With no listener set, both results and errors are dropped, and onGetListItem is not
        // called at all.
        if (listListener != null)
            listListener.onResponseList(baseResult, result, onGetListItem(result), id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (listListener != null)
            listListener.onError(call, e, id);
    }

    public interface onResponseListListener<T, L> {
        void onResponseList(BaseResultBody baseResult, T result, List<L> list, int id);

        void onError(Call call, Exception e, int id);
    }
}
