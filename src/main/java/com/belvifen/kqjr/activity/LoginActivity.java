/*
 * Login screen: it checks the phone and password input and sends the login request through
 * LoginControler. On success it saves the phone number and a password digest, then either closes
 * or offers to set up a gesture lock. Gesture-related state lives in the "Gusturesetting"
 * preferences held by preferenceUtils, which onCreate creates before any click handler or
 * onDestroy uses it. The "settinged" flag read after login is set to true in onDestroy, so the
 * gesture prompt appears only while that flag is still false.
 */
package com.belvifen.kqjr.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualerel.weikejinfu.Application;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.controler.LoginControler;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.utils.LoginCheckUtil;
import com.belvifen.kqjr.utils.SharedPreferenceUtils;
import com.belvifen.kqjr.utils.StringUtil;

/**
 * 登录页面。。
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.accountlogonactivity_phone)
    EditText accountlogonactivityPhone;
    @BindView(R.id.tv_finish)
    ImageView tvFinish;
    @BindView(R.id.accountlogonactivity_password)
    EditText accountlogonactivityPassword;
    @BindView(R.id.accountloginactivity_ok)
    Button accountloginactivityOk;
    @BindView(R.id.textView_register_pwd)
    TextView textViewRegisterPwd;
    @BindView(R.id.textView_forgetpwd)
    TextView textViewForgetpwd;
    @BindView(R.id.iv_yan)
    ImageView ivYan;
    /**
     * Wrapper over the "Gusturesetting" store; it holds the password digest, the "settinged" flag
     * and "LoginToastOne".
     */
    private SharedPreferenceUtils preferenceUtils;
    /**
     * True while the password field masks its text; the eye icon flips it together with the
     * field's transformation method.
     */
    private boolean isHideFirst=true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login1);
        // Must run after setContentView so the annotated views exist, and before
        // initClickListener, which dereferences them.
        ButterKnife.bind(this);
        // Adds this screen to the app-wide Application instance's activity list.
        Application.getInstance().addActivity(this);
        // Created before initClickListener so the login callback and onDestroy never see a null
        // preferenceUtils.
        preferenceUtils = new SharedPreferenceUtils(this, "Gusturesetting");
        initClickListener();

    }
    private void initClickListener() {
        tvFinish.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

         textViewForgetpwd.setOnClickListener( new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                Intent intent = new Intent(LoginActivity.this,ResetPassWordActivity.class);
                // Reuses the password-reset screen with a "forget password" title and passes
                // whatever phone text is typed, even if empty.
                intent.putExtra("title","忘记密码");
                intent.putExtra("phone",accountlogonactivityPhone.getText().toString());
                startActivity(intent);
            }
        });

        accountloginactivityOk.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View view) {
                try {
                    // The chain feeds the phone and password text to LoginCheckUtil, and the login
                    // request is issued from its Complete callback rather than directly; any
                    // exception thrown while the chain runs is caught and only printed.
                    LoginCheckUtil.with(LoginActivity.this)
                            .checkPhone(accountlogonactivityPhone.getText().toString())
                            .checkPassWordLength(accountlogonactivityPassword.getText().toString())
                            .complete(new LoginCheckUtil.Complete() {
                                @Override
                                public void complete() {
                                    // Both fields are read again here, so the values sent are
                                    // those in the fields when the Complete callback runs.
                                    new LoginControler(LoginActivity.this)
                                            .requestLogin(LoginActivity.this,
                                                    accountlogonactivityPhone.getText().toString(),
                                                    accountlogonactivityPassword.getText().toString(),
                                                    new LoginControler.LoginOKInterface() {
                                                        @Override
                                                        public void loginOk() {
                                                            // The phone goes into the separate private "user"
                                                            // preferences, not the gesture store; commit writes
                                                            // synchronously before the next steps.
                                                            SharedPreferences preferences =getSharedPreferences("user", Context.MODE_PRIVATE);
                                                            SharedPreferences.Editor editor = preferences.edit();//获取Editor
                                                            editor.putString("phone",accountlogonactivityPhone.getText().toString());//得到Editor后，写入需要保存的数据
                                                            editor.commit();//提交修改
                                                            // Stores the digest of the typed password, not the
                                                            // plain text, under the key "ANDROID_VERSION" in the
                                                            // gesture store.
                                                            preferenceUtils.putString("ANDROID_VERSION",PassWordSettingActivity.passwordDigest(accountlogonactivityPassword.getText().toString()));
                                                            Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                                                            // When "settinged" is false, which is also the
                                                            // default for a missing key, the gesture dialog is
                                                            // shown and this screen stays open; otherwise login
                                                            // simply closes the screen.
                                                            if (!preferenceUtils.getBoolean("settinged", false)) {
                                                                GestureDialog();
                                                            }else{
                                                                finish();
                                                            }
                                                        }
                                                    });
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
         textViewRegisterPwd.setOnClickListener( new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                startActivityOfRegister();
            }
        });
        ivYan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached only to ivYan, so the switch always takes the iv_yan
                // branch.
                switch (v.getId()) {
                    case R.id.iv_yan:
                        // Example: the first tap, with isHideFirst true, shows the eye icon and
                        // plain text and sets the flag to false; the next tap restores the masking
                        // and the invisible icon.
                        if (LoginActivity.this.isHideFirst){
                            ivYan.setBackgroundResource(R.mipmap.icon_eay);
                            HideReturnsTransformationMethod hideMethod = HideReturnsTransformationMethod.getInstance();
                            accountlogonactivityPassword.setTransformationMethod(hideMethod);
                            isHideFirst=false;
                        } else {
                            ivYan.setBackgroundResource(R.mipmap.icon_invisible);
                            TransformationMethod method= PasswordTransformationMethod.getInstance();
                            accountlogonactivityPassword.setTransformationMethod(method);
                            isHideFirst=true;
                        }
                        // Swapping the transformation method can move the cursor, so it is placed
                        // back at the end of the text.
                        int index = accountlogonactivityPassword.getText().toString().length();
                        accountlogonactivityPassword.setSelection(index);
                        break;
                }
            }
        });
    }
    /**
     * Shows a modal prompt offering gesture-lock setup; both buttons dismiss it, and declining
     * also finishes the login screen.
     */
    public void GestureDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.dialog);
        View view = getLayoutInflater().inflate(R.layout.layout_gesture_dialog, null);
        Button btn_notsetgesture = (Button) view.findViewById(R.id.btn_notsetgesture);
        Button btn_nowsetgesture = (Button) view.findViewById(R.id.btn_nowsetgesture);
        builder.create();
        final Dialog dialog = builder.create();
        dialog.show();
        // The inflated layout is set on the window after show, replacing the builder's empty
        // content; touching outside cannot cancel it, so the user must pick a button.
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        btn_notsetgesture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();

            }
        });
        btn_nowsetgesture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens gesture setup with check "open" and logined 0 and records "LoginToastOne"
                // as false; this screen is not finished on this path.
                Intent intent = new Intent(LoginActivity.this, AddGestureActivity.class);
                intent.putExtra("check", "open");
                intent.putExtra("logined", 0);
                startActivity(intent);
                preferenceUtils.putBoolean("LoginToastOne",false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, whichever path closed the screen, so later logins here skip the
        // gesture prompt while the flag stays true.
        preferenceUtils.putBoolean("settinged",true);
    }

    private void startActivityOfRegister() {
        Intent intent = new Intent(this, RegisterActivity.class);
        // The typed phone is forwarded as "default_phone" only when it is non-empty; the login
        // screen then finishes, so pressing back from registration does not return here.
        if (!StringUtil.isEmpty(accountlogonactivityPhone.getText().toString())) {
            intent.putExtra("default_phone", accountlogonactivityPhone.getText().toString());
        }
        startActivity(intent);
        finish();
    }
}
