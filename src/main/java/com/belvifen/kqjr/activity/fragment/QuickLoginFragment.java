/*
 * Phone-and-SMS-code login page hosted by AccountLoginActivity. The get-code button checks the
 * phone through LoginCheckUtil, starts a 60-second countdown shown on the button, and posts the
 * SMS request. The OK button checks the phone and the code, then posts the login request. The
 * login response picks the path: code 9001 opens SetPassWordActivity, code 1 stores the user
 * through UserUtil and finishes the host activity, and any other code goes to ResultCheckUtil.
 * Typing in the phone field changes the host's head image, and selected() copies an 11-character
 * phone from the host's default login fragment.
 */
package com.belvifen.kqjr.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.AbsFragment;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.AccountLoginActivity;
import com.belvifen.kqjr.activity.RegisterActivity;
import com.belvifen.kqjr.activity.ResetPassWordActivity;
import com.belvifen.kqjr.activity.SetPassWordActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.Login;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.bean.valueobject.Token;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.QuickLoginHttpInterface;
import com.belvifen.kqjr.http.httpinterface.SMSHttpInterface;
import com.belvifen.kqjr.utils.LoginCheckUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.StringUtil;
import com.belvifen.kqjr.utils.TimeCountUtil;
import com.belvifen.kqjr.utils.UserUtil;

import okhttp3.Call;

/**
 * 快速登录
 */
@SuppressLint("ValidFragment")
public class QuickLoginFragment extends AbsFragment implements AccountLoginActivity.FragmentSelectedListener {

    /***
     * 快速登录界面lable
     */
    public static final String TAG = QuickLoginFragment.class.getSimpleName();
    @BindView(R.id.btn_quick_logonactivity_get_code)
    Button btnQuickLogonactivityGetCode;

    /**
     * Exposes the phone field so other code can read or prefill it; it stays null until
     * onCreateView has bound the views.
     */
    public EditText getQuicklogonactivityPhone() {
        return quicklogonactivityPhone;
    }

    @BindView(R.id.quicklogonactivity_phone)
    EditText quicklogonactivityPhone;
    @BindView(R.id.quickloginactivity_code)
    EditText quickloginactivityCode;
    @BindView(R.id.textView_register_pwd)
    TextView textViewregisterpwd;
    @BindView(R.id.textView_forgetpwd)
    TextView textViewforgetpwd;
    @BindView(R.id.quickloginactivity_ok)
    Button quickloginactivityOk;

    /**
     * Countdown step in milliseconds; onTick divides by it to show whole seconds on the button.
     */
    static final long one_time = 1000L;
    /**
     * Countdown length: 60 * 1000 = 60000 ms, which is 60 steps of one_time.
     */
    static final long time = 60 * one_time;
    /**
     * Host page used for head-image updates, starting activities and reading the default login
     * fragment; the constructor sets it, and onAttach sets it again.
     */
    AccountLoginActivity activity;

    public QuickLoginFragment(AccountLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Used when the system restores the page; onAttach then gives it its activity.
     */
    public QuickLoginFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other host type; it also sets the field
        // again after the system recreates the fragment through the no-arg constructor.
        activity = (AccountLoginActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quicklogin, container, false);
        // Fills the @BindView fields; every listener in initListener uses them, so binding must
        // finish before onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener(view);
    }

    private void initListener(View view) {
        // Registers the countdown callback with TimeCountUtil before any click can start it, so
        // the button text follows the ticks.
        TimeCountUtil.registerController(count);
        btnQuickLogonactivityGetCode.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                try {
                    // A code is requested only after the phone check passes; complete() is the
                    // success callback.
                    LoginCheckUtil
                            .with(getContext())
                            .checkPhone(quicklogonactivityPhone.getText().toString())
                            .complete(new LoginCheckUtil.Complete() {
                                @Override
                                public void complete() {
                                    // The countdown starts before the SMS request is sent and does
                                    // not wait for its result; when start returns false, no
                                    // request is made.
                                    if (TimeCountUtil.start(count, time, one_time)) {
                                        requestSMS();
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        quickloginactivityOk.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                try {

                    // The phone is checked before the code, and requestLogin runs only from the
                    // complete() callback.
                    LoginCheckUtil
                            .with(getContext())
                            .checkPhone(quicklogonactivityPhone.getText().toString())
                            .checkCode(quickloginactivityCode.getText().toString())
                            .complete(new LoginCheckUtil.Complete() {
                                @Override
                                public void complete() {
                                    requestLogin();
                                }
                            });
                } catch (Exception e) {

                }

            }
        });
        // 输入手机号查找用户
        quicklogonactivityPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly 11 characters loads the old user's head image; 10 or 12 characters, or
                // an empty field, resets it instead.
                if (quicklogonactivityPhone.getText().toString().length() == 11) {
                    // 加载老用户头像
                    activity.loadOldUserHeadImage(quicklogonactivityPhone.getText().toString());
                } else {
                    // 手机号不完整时头像置空
                    activity.resetHeadImage();
                }
            }
        });

        textViewforgetpwd.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                Intent intent = new Intent(activity, ResetPassWordActivity.class);
                intent.putExtra("title", "忘记密码");
                // The phone is passed as typed, even when it is empty.
                intent.putExtra("phone", quicklogonactivityPhone.getText().toString());
                activity.startActivity(intent);


            }
        });

        textViewregisterpwd.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                startActivityOfRegister();

            }
        });


    }

    private void startActivityOfRegister() {
        Intent intent = new Intent(activity, RegisterActivity.class);
        // default_phone is added only when the field is non-empty, so RegisterActivity gets no
        // such extra for a blank field.
        if (!StringUtil.isEmpty(quicklogonactivityPhone.getText().toString()))
            intent.putExtra("default_phone", quicklogonactivityPhone.getText().toString());
        activity.startActivity(intent);
    }


    /**
     * Countdown callback handed to TimeCountUtil through registerController; getTag identifies it
     * by this class's TAG.
     */
    final TimeCountUtil.Count count = new TimeCountUtil.Count() {
        @Override
        public void finish() {
            // The button field is null before binding and after unbind clears it, so each callback
            // checks it first.
            if (btnQuickLogonactivityGetCode != null)
                btnQuickLogonactivityGetCode.setText(getResources().getString(R.string.quicklogonactivity_get_code));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (btnQuickLogonactivityGetCode != null)
                btnQuickLogonactivityGetCode.setText("重发(" + millisUntilFinished / one_time + ")");
        }

        @Override
        public String getTag() {
            return TAG;
        }
    };

    /**
     * 发送验证码
     */
    private void requestSMS() {

        HttpParam params = new HttpParam().put("phone", quicklogonactivityPhone.getText().toString());

        SMSHttpInterface httpInterface = new SMSHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody result, int id) {
                // The success toast shows only when ResultCheckUtil.check accepts the base result.
                if (ResultCheckUtil.check(getContext(), baseResult)) {
                    Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
                }
            }
        };

        // The cast throws ClassCastException unless the host activity is a BaseActivity.
        HttpUtil.post(((BaseActivity) getActivity()), params, httpInterface);

    }


    private void requestLogin() {
        // map is final because the callback reads the phone back from it, so the saved phone is
        // the one sent, not the field's current text.
        final HttpParam map = new HttpParam();
        map.put("phone", quicklogonactivityPhone.getText().toString());
        map.put("vcode", quickloginactivityCode.getText().toString());
        QuickLoginHttpInterface httpInterface = new QuickLoginHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, final Login result, int id) {

                // Appending an empty string turns the code into text whatever type getCode
                // returns, so the tests below are string equality.
                String code = baseResult.getCode() + "";
                // 9001 sends the user to SetPassWordActivity with the typed phone and code, 1
                // saves the login, and any other code goes to ResultCheckUtil.
                if (code.equals("9001")) {
                    registerUser();
                } else if (code.equals("1")) {
                    saveDB(map.get("phone"), result.getUserId(), result.getToken());
                } else {
                    ResultCheckUtil.check(getContext(), baseResult);
                }

            }
        };

        // The same BaseActivity cast as in requestSMS applies here.
        HttpUtil.post(((BaseActivity) getActivity()), map, httpInterface);

    }

    /**
     * 保存登录用户并关闭页面
     */
    private void saveDB(String phone, String userkey, Token token) {
        // Builds the user row from the phone sent, the returned user id and, when present, the
        // access token; with a null token, the access token is left unset.
        final Table_user table_user = new Table_user();
        table_user.setPhone(phone);
        table_user.setUserId(userkey);
        if (token != null) {
            table_user.setAccess_token(token.getAccess_token());
        }

        // The user is stored before the page closes; finish() ends the host activity, not just
        // this fragment.
        UserUtil.SaveAndUpdateUser(table_user);

        Toast.makeText(getContext(), getResources().getString(R.string.login_ok), Toast.LENGTH_SHORT).show();
        this.getActivity().finish();

    }

    private void initView(View view) {
        quickloginactivityOk = ((Button) view.findViewById(R.id.quickloginactivity_ok));
        quicklogonactivityPhone = ((EditText) view.findViewById(R.id.quicklogonactivity_phone));
        quickloginactivityCode = ((EditText) view.findViewById(R.id.quickloginactivity_code));
        btnQuickLogonactivityGetCode = ((Button) view.findViewById(R.id.btn_quick_logonactivity_get_code));
        textViewforgetpwd = ((TextView) view.findViewById(R.id.textView_forgetpwd));
        textViewregisterpwd = ((TextView) view.findViewById(R.id.textView_register_pwd));

    }

    /**
     * 快速登录，跳转去注册时用这个方法
     */
    private void registerUser() {
        // Reads the fields at response time, so edits made while the request was pending are
        // passed on.
        Intent intent = new Intent(getContext(), SetPassWordActivity.class);
        intent.putExtra("code", quickloginactivityCode.getText().toString());
        intent.putExtra("phone", quicklogonactivityPhone.getText().toString());
        startActivity(intent);
    }

    /**
     * Exposes the code field; it stays null until the views are bound.
     */
    public EditText getQuickloginactivityCode() {
        return quickloginactivityCode;
    }

    @Override
    public void selected() {
        try {
            // Reaches the other fragment's phone field through the host activity.
            String phone = activity.getDefaultLoginFragment().getAccountlogonactivityPhone().getText().toString();
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                quicklogonactivityPhone.setText(phone);
            }
        } catch (Exception e) {

        }
    }
}
