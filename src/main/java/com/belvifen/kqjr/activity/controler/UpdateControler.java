/*
 * Checks the server for a newer version and offers an upgrade. check posts the app's version name
 * and channel, and onCheck opens a non-cancelable dialog when the reply has code 1 and a download
 * URL. Choosing upgrade clears the download path and downloads the APK there with xUtils while a
 * horizontal progress dialog shows megabytes. It then launches the package installer on that file.
 * The activity and path are kept in fields because the download callbacks use them.
 */
package com.belvifen.kqjr.activity.controler;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.Update;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.CheckUpdateHttpInterface;
import com.belvifen.kqjr.utils.ApkInfoUtil;
import com.belvifen.kqjr.utils.FileUtils;
import com.belvifen.kqjr.widget.dialog.CommonDialog;

import java.io.File;

import okhttp3.Call;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpdateControler {

    /**
     * Set by check and read by the download's dialogs, toasts and installer.
     */
    BaseActivity activity;
    /**
     * Download target from Config, assigned when the user picks upgrade and reused by onSuccess
     * for installing.
     */
    private String dir;
    private static final String fileName = "update.apk";
    private int max;
    private int curren;
    private ProgressDialog progressDialog;

    //检查更新
    public void check(final BaseActivity activity) {
        // Passes false, so an up-to-date reply shows no toast.
        check(activity, false);
        this.activity = activity;
    }

    /**
     * 检查更新
     *
     * @param activity
     * @param showIsNewToast 如果不需要更新 是否显示最新版本信息
     */
    public void check(final BaseActivity activity, final boolean showIsNewToast) {
        this.activity = activity;//下载时用
        HttpParam map = new HttpParam();
        map.put(CheckUpdateHttpInterface.code, "ANDROID_VERSION");
        map.put(CheckUpdateHttpInterface.version, ApkInfoUtil.getAppVersionName(activity));
        map.put("channelCode","yingyongbao");
        CheckUpdateHttpInterface check = new CheckUpdateHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, Update result, int id) {
                onCheck(activity, baseResult, result, showIsNewToast);
            }
        };
        HttpUtil.post(activity, map, check);
    }

    /**
     * 返回是否升级
     *
     * @param mainActivity
     * @param result
     */
    private void onCheck(final BaseActivity mainActivity, BaseResultBody baseResult, Update result, boolean showIsNewToast) {
        // A null body shows nothing, even when the up-to-date toast was requested.
        if (result == null) return;
        // Both conditions are needed: code 1 with an empty URL, for example, falls through to the
        // up-to-date branch.
        if (result.getCode() == 1 && !TextUtils.isEmpty(result.getDownloadUrl())) {
            callUpdateDialog(mainActivity, baseResult, result);
        } else {
            if (showIsNewToast)
                Toast.makeText(mainActivity, "已是最新", Toast.LENGTH_SHORT).show();
        }
    }


    public void callUpdateDialog(final BaseActivity mainActivity, BaseResultBody baseResult, final Update result) {
        final CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle("发现新版本,是否立即升级?");
        commonDialog.setMessage(result.getContent());

        commonDialog.setButtonLeftRightText("取消", "升级");
        commonDialog.setButtonLeftRightClickListener(
                new LimitOnClickListener() {
                    @Override
                    public void onLimitClick(View v) {
                        commonDialog.dismiss();
                        // Declining the upgrade also finishes the calling activity.
                        mainActivity.finish();
                    }
                }, new LimitOnClickListener() {
                    @Override
                    public void onLimitClick(View mView) {
                        dir = Config.getDownLoadPath();
                        FileUtils fileUtils = new FileUtils();
                        // Deletes whatever is already at the download path before downloading to
                        // it.
                        fileUtils.deleteFile(dir);
                        downloadFile(result.getDownloadUrl(), dir);
                        commonDialog.dismiss();
                    }

                });

        // Back presses cannot dismiss the dialog, so the user must pick cancel or upgrade.
        commonDialog.setCancelable(false);
        commonDialog.show(mainActivity.getSupportFragmentManager(), CommonDialog.TAG);
    }

    //打开APK程序代码
    private static void setUpApk(Context context, String path) {
        try {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "安装失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void downloadFile(String url, final String path) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); //Progress Dialog Style Horizontal
        progressDialog.setMessage("下载中,请稍后..."); //Set the Dialog message
        // This button only hides the dialog; the download keeps running and still installs on
        // success.
        progressDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "去后台下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.dismiss();
            }
        });
        progressDialog.setCanceledOnTouchOutside(false);

        RequestParams requestParams = new RequestParams(url);
        // The response body is saved straight to path, which holds the same value as dir.
        requestParams.setSaveFilePath(path);
        x.http().get(requestParams, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                Toast.makeText(activity, "下载完成", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                // Installs from dir, the same path that downloadFile was given.
                setUpApk(activity, dir);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                Toast.makeText(activity, "下载失败，请检查网络和SD卡", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // The cast applies to the byte count before dividing, giving whole megabytes: a
                // total of 15,728,640 bytes gives a max of 15.
                progressDialog.setMax((int) total / 1024 / 1024);
                progressDialog.setProgress((int) current / 1024 / 1024);
            }
        });
        // The dialog is shown after the request starts; its progress fills in from onLoading.
        progressDialog.show();
    }
}
