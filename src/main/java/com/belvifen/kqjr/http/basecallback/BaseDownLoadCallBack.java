/*
 * Download callback that passes dir and fileName to FileCallBack, which writes the body there. It
 * keeps the activity in a protected field for subclasses.
 */
package com.belvifen.kqjr.http.basecallback;

import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.zhy.http.okhttp.callback.FileCallBack;

/**
 * 文件下载: 保存到 dir/fileName
 */
public abstract class BaseDownLoadCallBack extends FileCallBack {
    protected BaseActivity activity;

    public BaseDownLoadCallBack(BaseActivity activity, String dir, String fileName) {
        super(dir, fileName);
        this.activity = activity;
    }
}
