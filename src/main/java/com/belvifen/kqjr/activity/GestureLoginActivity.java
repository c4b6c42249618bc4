/*
 * Shows a gesture-pattern login screen that checks the drawn pattern against one stored in shared
 * preferences and opens MainActivity on a match. On creation it starts an asynchronous account
 * request whose response fills the phone field, the avatar and the masked phone label. The phone
 * field is later passed to the password-reset screen and to the fallback password login dialog. A
 * successful password login stores a digest of the password in the same preference file, and both
 * login paths finish this activity.
 */
package com.belvifen.kqjr.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wangnan.library.GestureLockView;
import com.wangnan.library.listener.OnGestureLockListener;
import com.wangnan.library.painter.AliPayPainter;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.controler.LoginControler;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.utils.AppManager;
import com.belvifen.kqjr.utils.BankCardReplace;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.LoginCheckUtil;
import com.belvifen.kqjr.utils.SharedPreferenceUtils;
import com.belvifen.kqjr.utils.UserUtil;

import okhttp3.Call;

public class GestureLoginActivity extends BaseActivity {


    @BindView(R.id.gv_gestureview)
    GestureLockView gv_gestureview;


    @BindView(R.id.txt_loginuserphone)
    TextView txt_loginuserphone;

    @BindView(R.id.txt_showphone)
    TextView txt_showphone;


    @BindView(R.id.txt_gesture_status)
    TextView txt_gesture_status;

    @BindView(R.id.txt_forgetpwd)
    TextView txt_forgetpwd;

    @BindView(R.id.sd_gestrue_account_photos)
    SimpleDraweeView sd_gestrue_account_photos;

    /**
     * Stored gesture string read once in onCreate; an empty default means no drawn result of four
     * or more characters can match.
     */
    private String mGestureCode;

    private SharedPreferenceUtils preferenceUtils;

    /**
     * Stays null until the account response arrives, so the reset screen and password login may
     * receive null if used earlier.
     */
    private String phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_login);
        AppManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        // Starts before preferenceUtils is assigned, which is harmless because the response
        // arrives later on a callback and only sets phone and views.
        requestUserInfo();
        // Preference file shared with the gesture setup; requestToken later writes the password
        // digest into it.
        preferenceUtils = new SharedPreferenceUtils(this, "Gusturesetting");
        mGestureCode = preferenceUtils.getString("gesturePwd", "");
        gv_gestureview.setPainter(new AliPayPainter());
        Initlistener();
    }


    /**
     * Sets the initial status text, then wires the gesture listener and the two text links; call
     * it after ButterKnife.bind because it uses the bound views.
     */
    public void Initlistener() {
        txt_gesture_status.setText("请绘制手势密码");
        gv_gestureview.setGestureLockListener(new OnGestureLockListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgress(String progress) {

            }

            @Override
            public void onComplete(String result) {
                // An empty result is ignored entirely, leaving the status text unchanged.
                if (!TextUtils.isEmpty(result)) {
                    // A result shorter than four characters shows the at-least-four-points message
                    // in red without clearing the pattern.
                    if (result.length() < 4) {
                        txt_gesture_status.setText("请绘制手势密码，至少连接4个点");
                        txt_gesture_status.setTextColor(getResources().getColor(R.color.color_red));
                    } else if (mGestureCode.equals(result)) {
                        txt_gesture_status.setVisibility(View.VISIBLE);
                        txt_gesture_status.setText("登录成功");
                        txt_gesture_status.setTextColor(getResources().getColor(R.color.color_333333));
                        gv_gestureview.clearView();
                        Intent intent = new Intent(GestureLoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        GestureLoginActivity.this.finish();
                    } else {
                        txt_gesture_status.setVisibility(View.VISIBLE);
                        txt_gesture_status.setText("密码错误，请重新绘制");
                        txt_gesture_status.setTextColor(getResources().getColor(R.color.color_red));
                        // Any other result of length four or more shows the red retry message and
                        // puts the lock view in its error state for 400 ms.
                        gv_gestureview.showErrorStatus(400L);
                    }
                }
            }
        });
        txt_loginuserphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GestureDialog();
            }
        });
        txt_forgetpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GestureLoginActivity.this, ResetPassWordActivity.class);
                intent.putExtra("title", "忘记密码");
                // Passes whatever phone the account response supplied, or null if it has not
                // arrived yet.
                intent.putExtra("phone", phone);
                intent.putExtra("flag", "gesturelogin");
                startActivity(intent);
            }
        });
    }

    private void requestUserInfo() {
        HttpParam map = new HttpParam();
        // Without a logged-in user the request is posted with no parameters at all.
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", (UserUtil.getLoginedUserId()));
            map.put("access_token", (UserUtil.getLoginedAssetsToken()));
            map.put("channelCode", "yingyongbao");
        }
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                if (result != null) {
                    phone = result.getUserVO().getPhone();
                    invateInfo(result);
                }
            }
        };
        HttpUtil.post(this, map, accountinfo);
    }

    /**
     * Opens a dialog asking for the login password; the confirm button starts a password login for
     * the stored phone, the other button just dismisses.
     */
    public void GestureDialog() {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.dialog);
        View view = getLayoutInflater().inflate(R.layout.layout_resetgesture_dialog, null);
        final EditText edit_input_loginpwd = (EditText) view.findViewById(R.id.edit_input_loginpwd);
        Button btn_notsetgesture = (Button) view.findViewById(R.id.btn_notsetgesture);
        Button btn_nowsetgesture = (Button) view.findViewById(R.id.btn_nowsetgesture);
        edit_input_loginpwd.setFocusable(true);
        edit_input_loginpwd.setEnabled(true);
        builder.create();
        // The builder's first create() result is discarded; this second dialog is the one shown
        // and dismissed.
        final Dialog dialog = builder.create();
        dialog.show();
        // The content view is set on the window after show(), replacing the dialog's default
        // layout with the inflated one.
        dialog.getWindow().setContentView(view);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in the custom view bring up the soft
        // keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        btn_notsetgesture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        btn_nowsetgesture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank password shows a toast; otherwise login starts and the dialog stays open
                // until this activity finishes.
                if (!TextUtils.isEmpty(edit_input_loginpwd.getText().toString())) {
                    requestToken(phone, edit_input_loginpwd.getText().toString());
                } else {
                    Toast.makeText(GestureLoginActivity.this, "请输入登录密码", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Runs the phone and password-length checks of LoginCheckUtil and, once they complete, logs in
     * through LoginControler; exceptions thrown while building the chain are only printed.
     */
    private void requestToken(final String phone, final String password) {
        try {
            LoginCheckUtil.with(this)
                    .checkPhone(phone)
                    .checkPassWordLength(password)
                    .complete(new LoginCheckUtil.Complete() {
                        @Override
                        public void complete() {
                            new LoginControler(GestureLoginActivity.this).requestLogin(GestureLoginActivity.this,
                                    phone, password, new LoginControler.LoginOKInterface() {
                                        @Override
                                        public void loginOk() {
                                            Intent intent = new Intent(GestureLoginActivity.this, MainActivity.class);
                                            startActivity(intent);
                                            Toast.makeText(GestureLoginActivity.this, "登陆成功", Toast.LENGTH_SHORT).show();
                                            // Saves a digest of the entered password under
                                            // "ANDROID_VERSION" in the gesture preference file
                                            // before finishing.
                                            preferenceUtils.putString("ANDROID_VERSION", PassWordSettingActivity.passwordDigest(password));
                                            GestureLoginActivity.this.finish();
                                        }
                                    });
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing visible when the avatar path is empty, because the masked phone label is set
     * only inside that branch.
     */
    private void invateInfo(UserVOAndpPropetryVO info) {
        if (!TextUtils.isEmpty(info.getUserVO().getAvatarPath())) {
            FrescoHelper.loadImage(sd_gestrue_account_photos, Uri.parse(ImageUrlLinkUtil
                    .addWithUrl(info.getUserVO().getAvatarPath())));
        // The phone goes through BankCardReplace.getStarString with arguments 3 and 4 before it is
        // shown.
        txt_showphone.setText(BankCardReplace.getStarString(info.getUserVO().getPhone(), 3, 4));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
