/*
 * Lets the user set a gesture lock: the pattern must be drawn twice, and a matching pair is posted
 * to the server. On start the screen fetches the account so it can show the avatar and phone
 * number. mSettingcount tracks the step, mPwdOne holds the first drawing, and the reset link
 * returns to step 1. When the response carries a non-empty pattern, that pattern is saved with an
 * enabled flag in the Gusturesetting preferences. The screen then either opens MainActivity or
 * closes, depending on the logined extra.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wangnan.library.GestureLockView;
import com.wangnan.library.listener.OnGestureLockListener;
import com.wangnan.library.painter.AliPayPainter;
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

public class AddGestureActivity extends BaseActivity{

    @BindView(R.id.titleBar)
    CommonTitleBar commonTitleBar;

    @BindView(R.id.gv_gestureview)
    GestureLockView gv_gestureview;

    @BindView(R.id.txt_reset_gesture)
    TextView txt_reset_gesture;

    @BindView(R.id.txt_showphone)
    TextView txt_showphone;

    @BindView(R.id.txt_gesture_status)
    TextView txt_gesture_status;

    @BindView(R.id.sd_gestrue_account_photos)
    SimpleDraweeView sd_gestrue_account_photos;

    /**
     * Current step: 1 while waiting for the first drawing, 2 while waiting for the confirming
     * drawing.
     */
    private int mSettingcount = 1;
    private String mPwdOne;
    private String mPwdTwo;
    private SharedPreferenceUtils preferenceUtils;
    /**
     * Read from the logined intent extra, and 1 when the extra is absent. A value of 0 makes a
     * successful save open MainActivity instead of just closing.
     */
    private int logined;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gesture);
        ButterKnife.bind(this);
        // All gesture settings go to the Gusturesetting preferences file. gesturePwd and
        // isOpenGuesture are written there after a successful save.
        preferenceUtils = new SharedPreferenceUtils(this,"Gusturesetting");
        logined = getIntent().getIntExtra("logined",1);
        requestUserInfo();
        gv_gestureview.setPainter(new AliPayPainter());
        Initlistener();

    }

    public void Initlistener(){
        txt_gesture_status.setText("请绘制手势密码，至少连接4个点");

        gv_gestureview.setGestureLockListener(new OnGestureLockListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(String progress) {
            }

            @Override
            public void onComplete(String result) {
                //绘制完成之后，这里可以判断密码的绘制正确与否
                if (!TextUtils.isEmpty(result) && 4 <= result.length()) {
                    // First valid drawing: keep it in mPwdOne, move to step 2, clear the pad, and
                    // show the reset link so the user can start over.
                    if (mSettingcount == 1) {
                        mSettingcount++;
                        mPwdOne = result;
                        txt_gesture_status.setText("请再次绘制手势密码");
                        gv_gestureview.clearView();
                        txt_reset_gesture.setVisibility(View.VISIBLE);
                        txt_gesture_status.setTextColor(getResources().getColor(R.color.color_333333));
                    } else if (mSettingcount == 2) {
                        mPwdTwo = result;
                        // The confirmation must equal the first drawing exactly; only then is the
                        // pattern uploaded. On a mismatch the step stays 2, so the next drawing is
                        // compared with the same mPwdOne again.
                        if (mPwdOne.equals(mPwdTwo)) {
                            gv_gestureview.clearView();
                            SetGesture(mPwdTwo);
                        } else {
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

        txt_reset_gesture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to step 1 with both drawings emptied, so the next valid drawing becomes
                // the new first one.
                mSettingcount = 1;
                gv_gestureview.clearView();
                mPwdOne="";
                mPwdTwo = "";
                txt_gesture_status.setText("请绘制手势密码，至少连接4个点");
                txt_gesture_status.setTextColor(getResources().getColor(R.color.color_333333));
            }
        });

        commonTitleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void requestUserInfo() {
        HttpParam map = new HttpParam();
        // Without a logged-in user the request is posted with an empty parameter map.
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                // A null result leaves the avatar and phone fields as they were laid out.
                if (result != null) {
                    invateInfo(result);
                }
            }
        };

        HttpUtil.post(this, map, accountinfo);
    }


   //上传手势密码
    public void SetGesture(String code) {
        // Sends userId, access_token and the confirmed pattern. The result string is parsed into
        // an AppPattern, and only a non-empty pattern in its AppPatternVO counts as success.
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        map.put("pattern", code);
        map.put("access_token", UserUtil.getLoginedAssetsToken());
        GestureSetHttpInterface configInterface = new GestureSetHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, String result, int id) {
                AppPattern appPattern = DBUtil.GsonToBean(result, AppPattern.class);
                if (!TextUtils.isEmpty(appPattern.getAppPatternVO().getPattern())) {
                    // On success both branches store the server's pattern as gesturePwd and set
                    // isOpenGuesture to true. With logined equal to 0 the next screen is
                    // MainActivity; otherwise this screen simply closes and returns to its caller.
                    if (logined == 0){
                        txt_gesture_status.setText("手势密码绘制成功");
                        preferenceUtils.putString("gesturePwd",appPattern.getAppPatternVO().getPattern());
                        preferenceUtils.putBoolean("isOpenGuesture",true);
                        startActivity(new Intent(AddGestureActivity.this,MainActivity.class));
                    }else{
                        txt_gesture_status.setText("手势密码绘制成功");
                        preferenceUtils.putString("gesturePwd",appPattern.getAppPatternVO().getPattern());
                        preferenceUtils.putBoolean("isOpenGuesture",true);
                        finish();
                    }
                }


            }
        };

        configInterface.setEnableProgressDialog(false);
        HttpUtil.post(this, map, configInterface);
    }


    /**
     * 显示头像和手机号
     */
    private void invateInfo(UserVOAndpPropetryVO info) {
        // The avatar and the phone text are both set only when the avatar path is non-empty.
        // ImageUrlLinkUtil turns the path into a full URL before Fresco loads it, and the phone
        // goes through BankCardReplace.getStarString with 3 and 4.
        if(!TextUtils.isEmpty(info.getUserVO().getAvatarPath())) {
            FrescoHelper.loadImage(sd_gestrue_account_photos, Uri.parse(ImageUrlLinkUtil.addWithUrl(info.getUserVO().getAvatarPath())));
            txt_showphone.setText(BankCardReplace.getStarString(info.getUserVO().getPhone(),3,4));

        }
    }
}
