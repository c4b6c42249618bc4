/*
 * Wraps each request in a modal progress dialog. onBefore shows the dialog, plus optional info
 * text, and onAfter dismisses it, both only when a context was given and showDialog is on. Showing
 * assumes the context is an AbsActivity, so the dialog fragment can be added through its support
 * fragment manager. Each callback owns one ProgressDialog instance. It also holds an upload file
 * input and a followActivityCancel flag for callers to read; nothing here acts on them.
 */
package com.android.baselibrary.callback;

import android.content.Context;

import com.android.baselibrary.AbsActivity;
import com.android.baselibrary.dialog.ProgressDialog;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Request;

public abstract class OkHttpProgressCallBack<T> extends OkHttpJSONBeanCallBack<T> {

    boolean showDialog = true;

    boolean followActivityCancel = true;

    ProgressDialog dialog = new ProgressDialog();

    /**
     * Text applied to the dialog on each show; null skips it.
     */
    String info = null;

    Context context;

    PostFormBuilder.FileInput uploadFileInput;

    public OkHttpProgressCallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        if (context != null && showDialog) {
            showProgress();
            if (info != null) {
                dialog.setProgressInfo(info);
            }
        }
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        if (context != null && showDialog) {
            dismissProgress();
        }
    }

    public Context getContext() {
        return context;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public ProgressDialog showProgress() {
        // Any failure, such as a context that is not an AbsActivity, is swallowed, so the request
        // goes on without a dialog.
        try {
            dialog.show(((AbsActivity) context).getSupportFragmentManager().beginTransaction(), ProgressDialog.TAG);
        } catch (Exception e) {
        }
        try {
            // This second attempt shows the underlying dialog directly, and its failure is ignored
            // as well.
            dialog.getDialog().show();
        } catch (Exception e) {
        }
        return dialog;
    }

    public void dismissProgress() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setProgressDialogTextInfo(String info) {
        if (dialog != null && dialog.getDialog() != null) {
            // The text changes only while the dialog is visible; otherwise the call does nothing.
            if (dialog.getDialog().isShowing()) {
                dialog.getTextView_info().setText(info);
            }
        }

    }

    public PostFormBuilder.FileInput getUploadFileInput() {
        return uploadFileInput;
    }

    public void setUploadFileInput(PostFormBuilder.FileInput uploadFileInput) {
        this.uploadFileInput = uploadFileInput;
    }

    public void setFollowActivityCancel(boolean followActivityCancel) {
        this.followActivityCancel = followActivityCancel;
    }

    public boolean isFollowActivityCancel() {
        return followActivityCancel;
    }

}
