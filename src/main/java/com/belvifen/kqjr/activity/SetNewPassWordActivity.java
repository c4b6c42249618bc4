/*
 * Lets a user choose a new password after a phone verification step. onCreate inflates the layout,
 * binds views through ButterKnife, reads the phone and code extras, then wires the buttons.
 * Tapping OK validates the two entries with LoginCheckUtil. Once its complete callback fires,
 * requestResetPassWord posts phone, new password and code. A response that ResultCheckUtil accepts
 * logs the current user out, broadcasts ResetPassWordEvent over EventBus and closes the screen.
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
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.event.ResetPassWordEvent;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.EditPassWordInterface;
import com.belvifen.kqjr.utils.LoginCheckUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SetNewPassWordActivity extends BaseActivity {

    /**
     * Extra keys the caller must use when starting this activity; both values are sent to the
     * server as received.
     */
    public static final String IntentKey_phone = "phone";
    public static final String IntentKey_code = "code";
    /**
     * These default to empty strings, so a missing extra still yields a non-null request
     * parameter.
     */
    String _phone = "";
    String _code = "";
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.setpwdactivity_password)
    EditText setpwdactivityPassword;
    @BindView(R.id.setpwdactivity_password_again)
    EditText setpwdactivityPasswordAgain;
    @BindView(R.id.setpwdactivity_ok)
    Button setpwdactivityOk;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_pwd);
        // Must run after setContentView, because the bindings look up views in the inflated layout
        // and every later step dereferences these fields.
        ButterKnife.bind(this);
        initIntentData();
        initClick();
    }

    private void initIntentData() {
        String phone = getIntent().getStringExtra(IntentKey_phone);
        String code = getIntent().getStringExtra(IntentKey_code);
        // getStringExtra returns null when the key is absent, so only non-null values replace the
        // empty defaults.
        if (phone != null)
            _phone = phone;
        if (code != null)
            _code = code;
    }

    private void initClick() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setpwdactivityOk.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                try {
                    // Both checks read the same first-field text, and requestResetPassWord is
                    // reached only through the complete callback. Any exception thrown by the
                    // chain is caught and ignored, which leaves the screen unchanged.
                    LoginCheckUtil.with(SetNewPassWordActivity.this)
                            .checkPassWordLength(setpwdactivityPassword.getText().toString())
                            .checkPassWordSame(setpwdactivityPassword.getText().toString(), setpwdactivityPasswordAgain.getText().toString())
                            .complete(new LoginCheckUtil.Complete() {
                                @Override
                                public void complete() {
                                    requestResetPassWord();
                                }
                            });
                } catch (Exception e) {

                }
            }
        });
    }

    private void requestResetPassWord() {
        HttpParam map = new HttpParam();
        map.put("phone", _phone);
        // The password is read from the field again at send time, not kept from the validation
        // step.
        map.put("password", setpwdactivityPassword.getText().toString());
        map.put("vcode", _code);

        EditPassWordInterface edit = new EditPassWordInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, BaseResultBody result, int id) {
                // Only a result accepted by ResultCheckUtil.check takes the success path;
                // otherwise nothing here changes and the activity stays open.
                if (ResultCheckUtil.check(getApplicationContext(), baseResult)) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.resetpasswordactivity_restok), Toast.LENGTH_SHORT).show();
                    UserUtil.exitLoginedUser();
                    // Posted after the logged-in user is cleared and before finish, for any
                    // EventBus subscriber registered for ResetPassWordEvent.
                    EventBus.getDefault().post(new ResetPassWordEvent());
                    finish();
                }
            }
        };
        HttpUtil.post(this, map, edit);
    }
}
