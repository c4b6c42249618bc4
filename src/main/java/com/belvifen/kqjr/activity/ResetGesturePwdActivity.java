/*
 * Lets the logged-in user set a new gesture pattern by drawing it twice. onCreate binds the views,
 * opens a preferences store, installs the gesture listener and fetches account info for the avatar
 * and masked phone header. The listener moves through a two-step counter and keeps the first
 * drawing in mPwdOne. A matching second drawing is posted to the server by SetGesture, and its
 * response stores the returned pattern locally and closes the screen. The reset link sets the
 * counter back to the first step.
 */
package com.belvifen.kqjr.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wangnan.library.GestureLockView;
import com.wangnan.library.listener.OnGestureLockListener;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.AppPattern;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.GestureSetHttpInterface;
import com.belvifen.kqjr.utils.BankCardReplace;
import com.belvifen.kqjr.utils.DBUtil;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.SharedPreferenceUtils;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

public class ResetGesturePwdActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.resetgp_titleBar)
    CommonTitleBar titleBar;

    @BindView(R.id.sd_gestrue_account_photos)
    SimpleDraweeView sd_gestrue_account_photos;

    @BindView(R.id.gv_gestureview)
    GestureLockView gv_gestureview;

    @BindView(R.id.txt_showphone)
    TextView txt_showphone;

    @BindView(R.id.txt_reset_gesture)
    TextView txt_reset_gesture;

    @BindView(R.id.txt_gesture_status)
    TextView txt_gesture_status;

    /**
     * Holds 1 while waiting for the first drawing and 2 while waiting for the confirming one; only
     * onComplete and onClick change it.
     */
    private int mSettingcount = 1;
    /**
     * Kept after a mismatch, so the user only has to redraw the confirmation, not the first
     * pattern.
     */
    private String mPwdOne;
    private String mPwdTwo;
    /**
     * Receives the confirmed pattern and the enabled flag once the server accepts the new gesture.
     */
    private SharedPreferenceUtils preferenceUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_gesture_pwd);
        // Binding has to run before InitListener and requestUserInfo, because both use the bound
        // views.
        ButterKnife.bind(this);
        preferenceUtils = new SharedPreferenceUtils(this, "Gusturesetting");
        InitListener();
        requestUserInfo();

    }

    public void InitListener() {
        txt_gesture_status.setText("请绘制手势密码，至少连接4个点");
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        gv_gestureview.setGestureLockListener(new OnGestureLockListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgress(String progress) {

            }

            @Override
            public void onComplete(String result) {
                // Empty results and results shorter than four characters are rejected without
                // advancing the step. For example, a too-short drawing in step 1 leaves
                // mSettingcount at 1 and only shows the red hint.
                if (!TextUtils.isEmpty(result) && result.length() >= 4) {
                    if (mSettingcount == 1) {   //第一次输入密码
                        mSettingcount++;
                        mPwdOne = result;
                        txt_gesture_status.setText("请再次绘制手势密码");
                        txt_gesture_status.setTextColor(getResources().getColor(R.color.color_333333));
                        gv_gestureview.clearView();
                        // The reset link only appears once a first drawing exists, giving the user
                        // a way to start over from step 1.
                        txt_reset_gesture.setVisibility(View.VISIBLE);
                    } else if (mSettingcount == 2) {    //第二次输入密码
                        mPwdTwo = result;
                        // On a match, the pattern goes to the server and nothing is saved locally
                        // until the response arrives.
                        if (mPwdOne.equals(mPwdTwo)) {  //两次密码相同，保存
                            gv_gestureview.clearView();
                           SetGesture(mPwdTwo);
                        } else {  //两次密码不同，提示，重新绘制
                            // On a mismatch, the counter stays at the confirmation step and
                            // mPwdOne is untouched, so the next drawing is compared against the
                            // same first pattern.
                            txt_gesture_status.setText("与首次绘制不一致，请重新绘制");
                            txt_gesture_status.setTextColor(getResources().getColor(R.color.color_red));
                            gv_gestureview.clearView();
                            mSettingcount = 2;
                        }
                    }
                } else {
                    txt_gesture_status.setText(" 至少连接4个点，请重新绘制");
                    txt_gesture_status.setTextColor(getResources().getColor(R.color.color_red));
                }
            }
        });
    }


    private void requestUserInfo() {
        HttpParam map = new HttpParam();
        // With no logged-in user, the request goes out with no parameters at all.
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
            map.put("channelCode", "yingyongbao");
        }
        AccountInfoHttpInterface accountinfo=new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                // Only a non-null result fills in the avatar and phone header; errors are ignored
                // here.
                if (result != null) {
                    invateInfo(result);
                }
            }

        };
        HttpUtil.post(this, map,accountinfo);
    }
    /**
     * Sends the drawn pattern together with the user's id and access token. It is reached only
     * after two identical drawings.
     */
    public void SetGesture(String code) {
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        map.put("pattern", code);
        map.put("access_token", UserUtil.getLoginedAssetsToken());
        GestureSetHttpInterface gestureInterface=new GestureSetHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();

            }

            @Override
            public void onResponse(BaseResultBody baseResult, String result, int id) {
                // Parses the response string as JSON into AppPattern. The save and finish happen
                // only when the returned pattern is non-empty; otherwise the screen stays open.
                AppPattern pattern = DBUtil.GsonToBean(result, AppPattern.class);
                if (!TextUtils.isEmpty(pattern.getAppPatternVO().getPattern())) {
                    txt_gesture_status.setText("手势密码重置成功");
                    // Stores the pattern the server returned rather than the local drawing, along
                    // with a flag marking the gesture lock as switched on.
                    preferenceUtils.putString("gesturePwd",pattern.getAppPatternVO().getPattern());
                    preferenceUtils.putBoolean("isOpenGuesture", true);
                    finish();
                }
            }
        };
        gestureInterface.setEnableProgressDialog(false);
        HttpUtil.post(this, map, gestureInterface);

    }
    private void invateInfo(UserVOAndpPropetryVO info) {
        // The masked phone is set inside the same check, so a user with an empty avatar path gets
        // neither the photo nor the phone text.
        if (!TextUtils.isEmpty(info.getUserVO().getAvatarPath())) {
            FrescoHelper.loadImage(sd_gestrue_account_photos, Uri.parse(ImageUrlLinkUtil.addWithUrl(info.getUserVO().getAvatarPath())));
            txt_showphone.setText(BankCardReplace.getStarString(info.getUserVO().getPhone(), 3, 4));
        }
    }

    /**
     * Clicks on the reset link arrive here through the generated binding's debounced listener.
     */
    @Override
    @OnClick(R.id.txt_reset_gesture)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_reset_gesture:
                // Returns to step one and blanks both stored drawings, so the next drawing is
                // treated as a fresh first pattern.
                mSettingcount = 1;
                gv_gestureview.clearView();
                mPwdOne = "";
                mPwdTwo = "";
                txt_gesture_status.setText("请绘制手势密码，至少连接4个点");
                break;

        }
    }

}
