/*
 * Sets the password for a new account, using the phone and code extras from the previous step. The
 * OK button runs checkPassWord, which compares the two entries and then enforces a length of 6 to
 * 20 characters. registerUser posts phone, password and code. When the server answers with code
 * "1", a LoginControler logs in with the same phone and password, and only the login callback
 * shows the success toast and closes the screen. Any other code is handed to
 * ResultCheckUtil.check.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.controler.LoginControler;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.RegisterHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

/**
 * 设置密码Activity
 */
public class SetPassWordActivity extends BaseActivity {
    public static final String Value_Phone = "phone";
    public static final String Value_Code = "code";
    public static final String TAG = SetPassWordActivity.class.getSimpleName();
    /**
     * Inclusive bounds used by checkPassWord: 6 and 20 characters pass, while 5 or 21 show the
     * length toast.
     */
    private static final int Min_length = 6;
    private static final int Max_length = 20;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.setpwdactivity_password)
    EditText setpwdactivityPassword;
    @BindView(R.id.setpwdactivity_password_again)
    EditText setpwdactivityPasswordAgain;
    @BindView(R.id.setpwdactivity_ok)
    Button setpwdactivityOk;
    /**
     * Replaced by getIntentData; getStringExtra returns null for a missing extra, so these
     * defaults then become null.
     */
    private String phone = "";
    private String code = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpwd);
        ButterKnife.bind(this);
        getIntentData();
        initView();
        initListener();
    }

    private void initListener() {
        setpwdactivityOk.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                checkPassWord();
            }
        });
    }

    /**
     * Equality is checked first, so two different entries report a mismatch even when the length
     * is also wrong. For example, "abc" and "abc" pass equality and then fail the length test.
     */
    private void checkPassWord() {

        if (setpwdactivityPassword.getText().toString().equals(setpwdactivityPasswordAgain.getText().toString())) {
            if (setpwdactivityPassword.getText().toString().length() <= Max_length && setpwdactivityPassword.getText().toString().length() >= Min_length) {
                registerUser();
            } else {
                Toast.makeText(this, getResources().getString(R.string.password_length_not_true), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.setpasswordactivity_password_not_the_same), Toast.LENGTH_SHORT).show();
        }
    }

    private void registerUser() {
        HttpParam map = new HttpParam();
        map.put("phone", phone);
        map.put("password", setpwdactivityPassword.getText().toString());
        map.put("vcode", code);
        HttpUtil.post(this, map, new RegisterHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, BaseResultBody result, int id) {
                // Success is recognised by the literal code "1" rather than through
                // ResultCheckUtil.
                if (baseResult.getCode().equals("1")) {
                    // The password is taken back out of the request map, so login uses exactly the
                    // value that was registered.
                    new LoginControler(SetPassWordActivity.this).requestLogin(SetPassWordActivity.this, phone, map.get("password"), new LoginControler.LoginOKInterface() {
                        @Override
                        public void loginOk() {
                            Toast.makeText(SetPassWordActivity.this, getResources().getString(R.string.set_password_ok), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                } else {
                    // Non-success codes go to ResultCheckUtil.check; its boolean result is ignored
                    // here.
                    ResultCheckUtil.check(SetPassWordActivity.this, baseResult);
                }
            }
        });

    }

    private void initView() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getIntentData() {
        try {
            phone = getIntent().getStringExtra(Value_Phone);
            code = getIntent().getStringExtra(Value_Code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
