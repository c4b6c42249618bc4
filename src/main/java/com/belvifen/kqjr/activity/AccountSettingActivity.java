/*
 * Shows the logged-in user's avatar and nickname and lets the user change the avatar, open the
 * nickname and QR screens, or sign out. The avatar first loads from the locally stored head URL.
 * requestUserInfo then fetches the account from the server, redraws the avatar and nickname, and
 * writes the server's avatar path back to the local user record. Tapping the avatar opens a popup
 * whose button starts a photo picker; the result comes back through onActivityResult to
 * startUpload, which posts the first picked file and stores the returned avatar. Nickname changes
 * arrive as EventBus events while the activity is registered, between onCreate and onDestroy.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lling.photopicker.PhotoPickerActivity;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.UserHeadImage;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.NickNameChangeEvent;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.UserUploadHeadImage;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description:账号设置
 */

public class AccountSettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.account_photos)
    SimpleDraweeView accountPhotos;
    @BindView(R.id.account_photos_setting)
    ImageView accountPhotosSetting;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.account_setting_activity_sign_out)
    Button accountSettingActivitySignOut;
    @BindView(R.id.layout_nickname)
    AutoRelativeLayout layoutNickname;
    @BindView(R.id.myQR)
    AutoRelativeLayout myQR;

    /**
     * Latest user data from the server, set in invateInfo.
     */
    UserVOAndpPropetryVO.UserVOBean userVO;
    private PopupWindow mPopWindow;
    private String nickName;
    /**
     * Request code sent with the photo picker; onActivityResult uploads only when the returned
     * code equals it.
     */
    int RequestCode = 988;
    /**
     * Views on the main screen go through this listener before reaching onClick, while the popup
     * buttons call onClick directly.
     */
    LimitOnClickListener click = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            AccountSettingActivity.this.onClick(v);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_account_setting);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initListener();
        // Local data loads before the server request, so the stored avatar shows while the request
        // is pending.
        loadLocalData();
        requestUserInfo();
    }

    private void loadLocalData() {
        Log.e("TT", ImageUrlLinkUtil.addWithUrl(UserUtil.getLoginedUserHeadUrl()));

        // Any exception while building the URL or loading is swallowed, and the avatar stays as it
        // was.
        try {
            FrescoHelper.loadImage(accountPhotos, Uri.parse(ImageUrlLinkUtil.addWithUrl(UserUtil.getLoginedUserHeadUrl())));

        } catch (Exception e) {

        }
    }

    private void requestUserInfo() {

        HttpParam params = new HttpParam(

        );
        // userId and access_token are added only when a user is logged in; otherwise the request
        // goes out without them.
        if (UserUtil.getLoginedUser() != null) {

            params.put("userId", UserUtil.getLoginedUserId());
            params.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        AccountInfoHttpInterface accountInfoHttpInterface = new AccountInfoHttpInterface() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody selfBean, UserVOAndpPropetryVO result, int id) {
                if (ResultCheckUtil.check(AccountSettingActivity.this, selfBean)) {
                    // A null result is skipped here, and invateInfo also skips a null userVO.
                    if (result != null) {
                        invateInfo(result);
                    }
                }
            }
        };
        HttpUtil.post(this, params, accountInfoHttpInterface);
    }

    private void invateInfo(UserVOAndpPropetryVO info) {
        this.userVO = info.getUserVO();
        if (userVO != null) {
            // A null nickname shows "未设置" instead.
            if (userVO.getNickname() != null) {
                nickname.setText(userVO.getNickname());
            } else {
                nickname.setText("未设置");
            }

            FrescoHelper.loadImage(accountPhotos, Uri.parse(ImageUrlLinkUtil.addWithUrl(info.getUserVO().getAvatarPath() + "")));

            // The server's avatar path is saved to the local user, so the next loadLocalData shows
            // it.
            updateUserInfo(info.getUserVO().getAvatarPath());

        }

    }

    private void restText() {
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        accountSettingActivitySignOut.setOnClickListener(click);
        accountPhotos.setOnClickListener(click);
        accountPhotosSetting.setOnClickListener(click);
        layoutNickname.setOnClickListener(click);
        myQR.setOnClickListener(click);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.account_photos:
                // The avatar and the setting icon open the same popup.
                showPopupWindow();
                break;
            case R.id.account_photos_setting:
                showPopupWindow();
                break;
            case R.id.layout_nickname:
                Intent intent_nickname = new Intent(this, SetAndChangeNickname.class);
                startActivity(intent_nickname);
                break;
            case R.id.myQR:
                Intent intent_myQR = new Intent(this, QyCodeActivity.class);
                startActivity(intent_myQR);
                break;
            case R.id.account_setting_activity_sign_out:
                userExit();
                break;
            case R.id.shezhitouxiang:


                // The picker is set up for a single image with the camera shown; its result
                // returns to onActivityResult with RequestCode.
                Intent intent_picker = new Intent(this, PhotoPickerActivity.class);
                intent_picker.putExtra("select_mode", 0);
                intent_picker.putExtra("is_show_camera", true);
                intent_picker.putExtra("max_num", 1);
                startActivityForResult(intent_picker, RequestCode);

                break;
            case R.id.cancel1:
                // cancel1 exists only in the popup, so mPopWindow has been set by the time this
                // runs.
                mPopWindow.dismiss();
                break;
        }
    }

    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_shezhitouxiang, null);

        // A new popup is built on each open; startUpload and the cancel case dismiss whichever one
        // is current.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Button shezhitouxiang = (Button) contentView.findViewById(R.id.shezhitouxiang);
        Button cancel = (Button) contentView.findViewById(R.id.cancel1);
        mPopWindow.setContentView(contentView);

        shezhitouxiang.setOnClickListener(this);
        cancel.setOnClickListener(this);

        View rootview = LayoutInflater.from(this).inflate(R.layout.fragment_root3_more, null);
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or any other request code is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCode) {//start upload
                ArrayList<String> arrayList = data.getStringArrayListExtra("picker_result");
                startUpload(arrayList);
            }
        }

    }

    /**
     * 开始上传操作
     */
    private void startUpload(ArrayList<String> arrayList) {

        String url = null;
        // Only the first picked path is used; a null or empty list returns before any request, and
        // the popup stays open.
        if (arrayList != null && arrayList.size() > 0)
            url = arrayList.get(0);
        else {
            return;
        }

        UserUploadHeadImage uploadHeadImage = new UserUploadHeadImage() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody selfBean, final UserHeadImage result, int id) {
                if (ResultCheckUtil.check(AccountSettingActivity.this, selfBean)) {
                    Toast.makeText(AccountSettingActivity.this, "头像上传成功", Toast.LENGTH_SHORT).show();
                    FrescoHelper.loadImage(accountPhotos, Uri.parse(ImageUrlLinkUtil.addWithUrl("" + result.getAvatar())));
                    updateUserInfo("" + result.getAvatar());
                }
            }
        };
        // The file goes in form field "uploadfile", named by the last path segment and read from
        // the picked path.
        PostFormBuilder.FileInput fileInput = new PostFormBuilder.FileInput("uploadfile", getFileNameFromUrl(url), new File(url));
        uploadHeadImage.setFileInput(fileInput);

        HttpParam params = new HttpParam();
        if (UserUtil.getLoginedUser() != null) {

            params.put("userId", UserUtil.getLoginedUserId());
            params.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        HttpUtil.post(this, params, uploadHeadImage);
        // The popup is dismissed right after the request is posted, without waiting for the
        // response.
        mPopWindow.dismiss();

    }

    private String getFileNameFromUrl(String url) {
        // For "/sdcard/DCIM/a.jpg", lastIndexOf gives 12, so the name starts at 13 and is "a.jpg";
        // a path with no slash gives -1 + 1 = 0 and the whole string is returned.
        int i = url.lastIndexOf("/");
        i++;
        String fileName = url.substring(i, url.length());
        System.out.println(fileName);
        return fileName;
    }

    private void updateUserInfo(String headUrl) {
        Table_user tableUser = UserUtil.getLoginedUser();
        // When no user is logged in, nothing is stored.
        if (tableUser != null) {
            tableUser.setHeadUrl(headUrl);
            UserUtil.SaveAndUpdateUser(tableUser);
        }
    }

    private void userExit() {
        // Clears the logged-in user and closes only this screen.
        UserUtil.exitLoginedUser();
        Toast.makeText(this, "退出账号成功", Toast.LENGTH_SHORT).show();
        finish();

    }

    @Subscribe
    public void onEventMainThread(NickNameChangeEvent eventBean) {
        // The nickname from the event is kept in nickName and shown at once.
        nickName = eventBean.getNickName();
        nickname.setText(nickName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
