/*
 * Stand-in for okhttputils' Callback (com.zhy:okhttputils, not served by any registry). RequestCall
 * calls onBefore on the calling thread, validateReponse and parseNetworkResponse on OkHttp's worker
 * thread, and onResponse/onError, then onAfter, and inProgress on the main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }

    /** Whether the response counts as a success; otherwise onError gets an IOException naming the code. */
    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
