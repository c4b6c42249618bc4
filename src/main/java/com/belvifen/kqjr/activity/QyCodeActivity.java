/*
 * Builds a personal invitation QR code from two requests made one after the other, and lets the
 * user save that code to the gallery. The first request fetches system settings and picks out the
 * invitation URL template. Only once that URL is found is the account request made, which supplies
 * the user's uuid. iniView then puts the uuid into the template and draws a 500×500 QR code with
 * the app logo in its centre. Clicking "knowmore" inserts the bitmap into MediaStore and
 * broadcasts a media scan for its file path so the gallery picks it up.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.SystemSetting;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.SystemSettingHttpInterface;
import com.belvifen.kqjr.utils.EncodingUtils;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 个人二维码
 */

public class QyCodeActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.QR)
    ImageView QR;
    @BindView(R.id.knowmore)
    TextView knowmore;
    /**
     * Set by the account request, and needed by iniView to fill the {invateCode} placeholder.
     */
    private String uuid;
    private String content;
    /**
     * Stays null until the QR code has been drawn. onClick checks it, so a tap made before then
     * only reports that saving failed.
     */
    private Bitmap mQRBitmap;
    /**
     * The invitation template taken from system settings. It must be set before requestMyAssetsApi
     * runs, because iniView calls replace on it.
     */
    private String url;
    private Path file;
    UserVOAndpPropetryVO.UserVOBean userVO;
    List<SystemSetting.SysParamVOsBean> sysParamVOs = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myqycode);
        ButterKnife.bind(this);
        initListener();
        requestErweima();
    }
    /**
     * First step of the chain. It posts an empty parameter set, and errors are ignored, which
     * leaves the QR view blank.
     */
    private void requestErweima() {
        SystemSettingHttpInterface systemSettingHttpInterface = new SystemSettingHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, SystemSetting result, int id) {
                sysParamVOs = result.getSysParamVOs();
                for (int i = 0; i < sysParamVOs.size(); i++) {
                    // The setting whose code is InvateUserRegisterURL holds the template. If no
                    // entry matches, the account request is never made.
                    if (sysParamVOs.get(i).getCode().equals("InvateUserRegisterURL")) {
                        url = sysParamVOs.get(i).getValue();
                        requestMyAssetsApi();
                        // Stops at the first match, so the account request is made only once.
                        break;
                    }
                }
            }
        };
        HttpParam params = new HttpParam();
        HttpUtil.post(this, params, systemSettingHttpInterface);
    }
    private void requestMyAssetsApi() {
        HttpParam map = new HttpParam();
        // With no logged-in user, the request is posted without userId or access_token.
        if (UserUtil.getLoginedUser()!=null) {
            map.put("userId",UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }

        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                // A null result leaves uuid unset and skips drawing. A non-null result needs
                // getUserVO() to be non-null.
                if (result != null) {
                    uuid = result.getUserVO().getUuid();
                    iniView();
                }
            }
        };
        HttpUtil.post(this, map, accountinfo);
    }

    private void iniView() {
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_xinrenlogo);
        // Every {invateCode} occurrence in the template is replaced with the uuid. For example,
        // ".../reg?code={invateCode}" with uuid "abc" becomes ".../reg?code=abc".
        content = url.replace("{invateCode}", uuid);
        mQRBitmap = EncodingUtils.createQRCode(content, 500, 500,
                icon);
        QR.setImageBitmap(mQRBitmap);
    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The activity itself is the click listener, so taps on knowmore go to onClick below.
        knowmore.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (mQRBitmap != null) {
            String url = MediaStore.Images.Media.insertImage(
                    getContentResolver(), mQRBitmap, "", "");
            if (!TextUtils.isEmpty(url)) {
                refershImg(url);
                Toast.makeText(QyCodeActivity.this, "保存成功!", Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(this, "保存失败!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "保存失败!", Toast.LENGTH_SHORT).show();
        }
    }
    private void refershImg(String url) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan intent needs a file URI, so the content URI returned by the insert is first
        // turned into a filesystem path.
        String realPathFromURI = getRealPathFromURI(Uri.parse(url));
        if (realPathFromURI == null) {
            return;
        }

        Uri uri = Uri.fromFile(new File(realPathFromURI));
        intent.setData(uri);

        sendBroadcast(intent);// 这个广播的目的就是更新图库，发了这个广播进入相册就可以找到你保存的图片了

    }
    /**
     * Looks up the DATA column for the content URI and returns the file path from the first row.
     * Any exception, for example a null cursor or an empty result, returns null, and the cursor is
     * always closed.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = null;
        String locationPath = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver()
                    .query(contentUri, proj, null, null, null);
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Moves to the first row before reading from it; the cursor starts positioned before
            // the first row.
            cursor.moveToFirst();
            locationPath = cursor.getString(column_index);
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return locationPath;
    }


}
