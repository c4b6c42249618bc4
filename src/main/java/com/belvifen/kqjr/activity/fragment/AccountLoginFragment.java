/*
 * Runs the account-and-password login page inside AccountLoginActivity: it binds the phone,
 * password, login and link views, then wires their clicks. The login button checks the phone and
 * the password length through LoginCheckUtil, and the callback passed to complete sends the
 * request through LoginControler; on success the host shows a toast and finishes. The phone field
 * drives the host's head image. selected() copies an 11-character number from the quick-login
 * fragment into that field. The forgot-password and register links pass the typed phone on to the
 * next screen.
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
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.controler.LoginControler;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.utils.LoginCheckUtil;
import com.belvifen.kqjr.utils.StringUtil;

/**
 * The annotation suppresses the lint check on fragments that have a non-default constructor, which
 * the one-argument constructor below is.
 */
@SuppressLint("ValidFragment")
public class AccountLoginFragment extends AbsFragment implements AccountLoginActivity.FragmentSelectedListener {
    public static final String TAG = AccountLoginFragment.class.getSimpleName();
    @BindView(R.id.accountloginactivity_ok)
    Button accountloginactivityOk;
    @BindView(R.id.accountlogonactivity_phone)
    EditText accountlogonactivityPhone;
    @BindView(R.id.accountlogonactivity_password)
    EditText accountlogonactivityPassword;
    @BindView(R.id.textView_register_pwd)
    TextView textViewRegisterPwd;
    @BindView(R.id.textView_forgetpwd)
    TextView textViewforgetpwd;

    /**
     * Host activity used to start screens, update the head image and finish; set by the
     * constructor and again in onAttach, so a restored fragment also has it.
     */
    AccountLoginActivity activity;

    public AccountLoginFragment(AccountLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Used when the system restores the page; onAttach then gives it its activity.
     */
    public AccountLoginFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an AccountLoginActivity; any other host throws
        // ClassCastException here.
        activity = (AccountLoginActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so nothing is attached here and the fragment manager adds the
        // returned view; bind then fills the annotated fields from it.
        View v = inflater.inflate(R.layout.fragment_default_login, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initClickListener(view);
    }

    private void initClickListener(View view) {

        textViewforgetpwd.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                // The typed phone, which may be empty, is passed to the reset screen along with
                // the title extra.
                Intent intent = new Intent(activity, ResetPassWordActivity.class);
                intent.putExtra("title", "忘记密码");
                intent.putExtra("phone", accountlogonactivityPhone.getText().toString());
                activity.startActivity(intent);
            }
        });
        accountloginactivityOk.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                try {
                    // Each check runs on the current text, and the callback given to complete
                    // sends the login request, so the checks decide whether the request is made.
                    // Any exception from the chain or the request setup is only printed.
                    LoginCheckUtil
                            .with(getContext())
                            .checkPhone(accountlogonactivityPhone.getText().toString())
                            .checkPassWordLength(accountlogonactivityPassword.getText().toString())
                            .complete(new LoginCheckUtil.Complete() {
                                @Override
                                public void complete() {
                                    // getContext() is cast to BaseActivity, so the host must
                                    // extend it; the phone and password are read from the fields
                                    // again at this point.
                                    new LoginControler((BaseActivity) getContext())
                                            .requestLogin(activity, accountlogonactivityPhone.getText().toString(), accountlogonactivityPassword.getText().toString(), new LoginControler.LoginOKInterface() {
                                                @Override
                                                public void loginOk() {
                                                    Toast.makeText(activity, activity.getResources().getString(R.string.login_ok), Toast.LENGTH_SHORT).show();
                                                    activity.finish();
                                                }
                                            });
                                }
                            });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        accountlogonactivityPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly 11 characters count as a full number: typing the 11th digit loads the
                // stored head image for it, and deleting back to 10 resets the image. Text set by
                // selected() passes through this check too.
                if (accountlogonactivityPhone.getText().toString().length() == 11) {
                    activity.loadOldUserHeadImage(accountlogonactivityPhone.getText().toString());
                } else {
                    activity.resetHeadImage();
                }
            }
        });
        textViewRegisterPwd.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                startActivityOfRegister();
            }
        });

    }

    private void startActivityOfRegister() {
        Intent intent = new Intent(activity, RegisterActivity.class);
        // default_phone is added only when the field has text, so an empty field opens
        // registration with nothing prefilled.
        if (!StringUtil.isEmpty(accountlogonactivityPhone.getText().toString())) {
            intent.putExtra("default_phone", accountlogonactivityPhone.getText().toString());
        }

        activity.startActivity(intent);
    }

    private void initView(View view) {
        // Looks the views up again in the inflated view, replacing the references bind already
        // set; the register link is not looked up here and keeps its bound reference.
        accountloginactivityOk = (Button) view.findViewById(R.id.accountloginactivity_ok);
        accountlogonactivityPhone = (EditText) view.findViewById(R.id.accountlogonactivity_phone);
        accountlogonactivityPassword = (EditText) view.findViewById(R.id.accountlogonactivity_password);
        textViewforgetpwd = (TextView) view.findViewById(R.id.textView_forgetpwd);
    }

    public EditText getAccountlogonactivityPhone() {
        return accountlogonactivityPhone;
    }

    @Override
    public void selected() {
        try {
            // Reads the quick-login fragment's phone field; an exception anywhere along this
            // chain, such as a null in it, is swallowed and leaves this field unchanged.
            String phone = activity.getQuickLoginFragment().getQuicklogonactivityPhone().getText().toString();
            // Only an 11-character number is copied, so a 10-character entry leaves this field as
            // it was.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                accountlogonactivityPhone.setText(phone);
            }
        } catch (Exception e) {

        }

    }
}
