/*
 * Splits a list response: onResponse asks the subclass to pull the list out of the parsed result,
 * then passes both on to onResponseList.
 */
package com.belvifen.kqjr.http;

import com.belvifen.kqjr.bean.base.BaseResultBody;

import java.util.List;

/**
 * 返回列表的接口: 子类从结果中取出列表项
 */
public abstract class HttpListResultInterface<T, L> extends HttpInterface<T> {

    public abstract List<L> onGetListItem(T result);

    public abstract void onResponseList(BaseResultBody baseResult, T result, List<L> list, int id);

    @Override
    public void onResponse(BaseResultBody baseResult, T result, int id) {
        onResponseList(baseResult, result, onGetListItem(result), id);
    }
}
