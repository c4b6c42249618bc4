/*
 * Sends every API request as a form POST through OkHttpUtils. BaseRequestCallBack builds the URL
 * and parameters from the HttpInterface and then receives the response. postDownLoad posts to a
 * raw URL with no parameters, and the download callback writes the file.
 */
package com.belvifen.kqjr.http;

import android.content.Context;

import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.http.basecallback.BaseDownLoadCallBack;
import com.belvifen.kqjr.http.basecallback.BaseRequestCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * 网络请求入口: 所有接口都以表单 POST 发送, 带文件时为 multipart
 */
public class HttpUtil {

    public static void post(Context context, HttpParam params, HttpInterface httpInterface) {
        BaseRequestCallBack callBack = new BaseRequestCallBack(context, params, httpInterface);
        PostFormBuilder builder = OkHttpUtils.post()
                .url(callBack.build_url())
                .params(callBack.build_params());
        // A file turns the form into multipart; at most one file is attached per request.
        PostFormBuilder.FileInput fileInput = callBack.getUploadFileInput();
        if (fileInput != null)
            builder.addFile(fileInput.key, fileInput.filename, fileInput.file);
        // 随页面关闭而取消的请求以页面为 tag
        if (callBack.isFollowActivityCancel())
            builder.tag(context);
        // execute with a callback is asynchronous; this method returns at once, and the callback
        // receives the result.
        builder.build().execute(callBack);
    }

    public static void postDownLoad(BaseActivity activity, String url, BaseDownLoadCallBack callBack) {
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(callBack);
    }
}
