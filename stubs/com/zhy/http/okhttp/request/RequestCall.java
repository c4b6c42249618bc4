/*
 * Stand-in for okhttputils' RequestCall (com.zhy:okhttputils, not served by any registry): sends a
 * built request with the shared OkHttpClient and drives a Callback on the threads it expects.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    /**
     * Fixed at 0 here; in okhttputils this is the id set on the request builder, and it is passed
     * to every callback method.
     */
    private final int id = 0;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * A null callback throws at onBefore; okhttputils skips onBefore and falls back to a default
     * callback.
     */
    public void execute(final Callback callback) {
        callback.onBefore(request, id);
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(utils, call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFail(utils, call, new IOException("Canceled!"), callback);
                        return;
                    }
                    if (!callback.validateReponse(response, id)) {
                        sendFail(utils, call, new IOException("request failed , reponse's code is : " + response.code()), callback);
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, id);
                    utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                            callback.onAfter(id);
                        }
                    });
                } catch (Exception e) {
                    sendFail(utils, call, e, callback);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void sendFail(OkHttpUtils utils, final Call call, final Exception e, final Callback callback) {
        utils.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }
}
