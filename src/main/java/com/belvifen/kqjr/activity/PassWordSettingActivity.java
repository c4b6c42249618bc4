/*
 * Security settings screen for changing the login password and managing a gesture lock. Each
 * onResume asks the server whether a gesture pattern exists, then syncs the switch, the update row
 * and the locally stored pattern with the answer. Turning the switch on opens gesture setup.
 * Turning it off, or choosing to update the gesture, first shows a dialog that checks the typed
 * login password against a digest kept in preferences. Disabling clears the local gesture keys and
 * then asks the server to delete the pattern.
 */
package com.belvifen.kqjr.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.AppPattern;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.GestureDeleteHttpInterface;
import com.belvifen.kqjr.http.httpinterface.GestureGetHttpInterface;
import com.belvifen.kqjr.utils.AppManager;
import com.belvifen.kqjr.utils.DBUtil;
import com.belvifen.kqjr.utils.SharedPreferenceUtils;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

import java.security.MessageDigest;

import okhttp3.Call;

public class PassWordSettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.switch_open)
    Switch switch_open;
    @BindView(R.id.updateguesturepassword)
    AutoRelativeLayout updateguesturepassword;
    /**
     * Phone number from the intent, passed on unchanged to the password-change screen.
     */
    private String phone;
    /**
     * Preferences file that holds the gesture pattern, the open flag and the login password
     * digest. The dialog and GetGesture both read and write it.
     */
    private SharedPreferenceUtils preferenceUtils;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_word_setting);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        phone = getIntent().getStringExtra("phone");
        preferenceUtils = new SharedPreferenceUtils(this, "Gusturesetting");
        InitListener();
    }

    public void InitListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.changepassword, R.id.switch_open, R.id.updatephone, R.id.updateguesturepassword})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changepassword:
                Intent in = new Intent(PassWordSettingActivity.this, AccountModifyPassWordActivity.class);
                in.putExtra("phone", phone);
                startActivity(in);
                break;
            case R.id.updateguesturepassword:
                GestureDialog(false);
                break;
            case R.id.switch_open:
                // A Switch has already toggled when its click arrives, so isChecked is the new
                // state: checked means the user is turning the gesture on, unchecked means off.
                if (switch_open.isChecked()) {
                    intent = new Intent(PassWordSettingActivity.this, AddGestureActivity.class);
                    intent.putExtra("check", "open");
                    startActivity(intent);
                } else {
                    // Turning the gesture off is not final yet. The dialog's cancel button
                    // re-checks the switch, and only a correct password clears the gesture.
                    GestureDialog(true);
                }

                break;
        }
    }

    /**
     * isclose selects what a correct password does: true clears and deletes the gesture, false
     * opens the reset screen.
     */
    public void GestureDialog(final boolean isclose) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = getLayoutInflater().inflate(R.layout.layout_resetgesture_dialog, null);
        final EditText edit_input_loginpwd = (EditText) view.findViewById(R.id.edit_input_loginpwd);
        Button btn_notsetgesture = (Button) view.findViewById(R.id.btn_notsetgesture);
        Button btn_nowsetgesture = (Button) view.findViewById(R.id.btn_nowsetgesture);
        edit_input_loginpwd.setFocusable(true);
        edit_input_loginpwd.setEnabled(true);
        builder.create();
        final Dialog dialog = builder.create();
        // The window exists once show has run, and its content is then replaced with the inflated
        // layout.
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its content has no text input; clearing the
        // flag lets the password field open the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        btn_notsetgesture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling restores the enabled state in both modes, because the switch may have
                // just been turned off.
                if (dialog != null) {
                    updateguesturepassword.setVisibility(View.VISIBLE);
                    switch_open.setChecked(true);
                    dialog.dismiss();
                }
            }
        });
        btn_nowsetgesture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(edit_input_loginpwd.getText().toString())) {
                    // The digest is always 64 hex characters, so if no digest has been stored, the
                    // empty default never matches and every password is refused.
                    if (passwordDigest(edit_input_loginpwd.getText().toString()).equals(preferenceUtils.getString("ANDROID_VERSION", ""))) {
                        if (isclose) {
                            switch_open.setChecked(false);
                            // The local gesture keys are cleared before the server delete is sent,
                            // so they stay cleared even if that request fails.
                            preferenceUtils.remove("gesturePwd");
                            preferenceUtils.remove("isOpenGuesture");
                            updateguesturepassword.setVisibility(View.GONE);
                            DeleteGesture();
                            dialog.dismiss();
                        } else {
                            Intent in = new Intent(PassWordSettingActivity.this, ResetGesturePwdActivity.class);
                            startActivity(in);
                            dialog.dismiss();
                        }


                    } else {
                        Toast.makeText(PassWordSettingActivity.this,
                                "登录密码不正确，请重新输入", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(PassWordSettingActivity.this, "请输入登录密码", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * 登录密码的 SHA-256 (hex): the logins keep only this under "ANDROID_VERSION", never the
     * password itself, and the dialog above compares the typed password the same way.
     */
    static String passwordDigest(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8"))) {
                // %02x prints each byte, negative ones included, as two lowercase hex digits; for
                // example -1 becomes "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // getInstance and getBytes declare checked exceptions, which are rethrown here as
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    private void GetGesture() {
        // The server answer overrides local state: it either stores the returned pattern and shows
        // gesture as on, or removes the stored pattern and shows it as off.
        GestureGetHttpInterface gestureInterface = new GestureGetHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, String result, int id) {
                AppPattern pattern = DBUtil.GsonToBean(result, AppPattern.class);
                if (pattern.getAppPatternVO() != null) {
                    preferenceUtils.putString("gesturePwd", pattern.getAppPatternVO().getPattern());
                    updateguesturepassword.setVisibility(View.VISIBLE);
                    // setChecked does not fire the click handler, so syncing here never opens the
                    // dialog or the setup screen.
                    switch_open.setChecked(true);
                } else {
                    preferenceUtils.remove("gesturePwd");
                    updateguesturepassword.setVisibility(View.GONE);
                    switch_open.setChecked(false);
                }
            }
        };
        // No progress dialog is shown, because this request runs on every resume.
        gestureInterface.setEnableProgressDialog(false);
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        HttpUtil.post(PassWordSettingActivity.this, map, gestureInterface);

    }

    /**
     * Sends the user id and access token. The switch and row are changed again only when the
     * response code is 1 and its message contains the success text.
     */
    public void DeleteGesture() {
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        map.put("access_token", UserUtil.getLoginedAssetsToken());
        GestureDeleteHttpInterface gestureInterface = new GestureDeleteHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged; the local keys stay removed and the next resume
                // resyncs from the server.
                e.printStackTrace();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, String result, int id) {
                AppPattern pattern = DBUtil.GsonToBean(result, AppPattern.class);
                if (pattern.getCode() == 1 && pattern.getMsg().contains("成功")) {
                    switch_open.setChecked(false);
                    updateguesturepassword.setVisibility(View.GONE);
                }
            }
        };
        gestureInterface.setEnableProgressDialog(false);
        HttpUtil.post(PassWordSettingActivity.this, map, gestureInterface);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after the setup or reset screens close, so
        // the switch reflects the server's current state.
        GetGesture();
    }
}
