/*
 * Runs the registration screen: the user enters a phone number, passes an image captcha in a popup
 * to have an SMS code sent, then submits phone, SMS code and password, and a successful register
 * call is followed by a login with the same credentials. A get-code click that passes validation
 * stores the trimmed phone in sendPhone, and that stored number, not whatever the field holds
 * later, feeds both the captcha image URL and the SMS request. The flag field is set when the SMS
 * request succeeds and cleared by the countdown's finish, so get-code clicks are ignored for the
 * 60-second countdown. The count callback is registered with TimeCountUtil in onCreate and started
 * after each successful SMS request.
 */
package com.belvifen.kqjr.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.controler.LoginControler;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.RegisterHttpInterface;
import com.belvifen.kqjr.http.httpinterface.SMSHttpInterface;
import com.belvifen.kqjr.utils.LoginCheckUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.TimeCountUtil;
import com.zhy.autolayout.AutoLinearLayout;

import okhttp3.Call;

/**
 * 注册界面: 手机号, 图形验证码换短信验证码, 密码, 注册成功后直接登录
 */
public class RegisterActivity extends BaseActivity {
    /**
     * Returned by count.getTag(), so it is also the tag this screen's countdown reports to
     * TimeCountUtil.
     */
    public static final String TAG = RegisterActivity.class.getSimpleName();
    /** 登录页带过来的手机号 */
    public static final String Value_Phone = "default_phone";

    @BindView(R.id.iv_back)
    AutoLinearLayout ivback;
    @BindView(R.id.restactivity_phone)
    EditText restactivityPhone;
    @BindView(R.id.restactivity_get_code)
    TextView restactivityGetCode;
    @BindView(R.id.restactivity_yanzengma)
    EditText restactivityYanzengma;
    @BindView(R.id.restactivity_password)
    EditText restactivityPassword;
    @BindView(R.id.tv_useragreement)
    TextView tvUseragreement;
    @BindView(R.id.restactivity_ok)
    Button restactivityOk;
    @BindView(R.id.iv_yan)
    ImageView ivYan;

    /**
     * Starts true, matching a hidden password; each eye click flips it and then picks both the
     * icon and the transformation from the new value.
     */
    private boolean isHideFirst = true;//密码是否隐藏
    /**
     * Set only after a successful SMS request and cleared in count.finish; while it is true a
     * get-code tap neither validates the phone nor opens the captcha popup.
     */
    private boolean flag;//验证码是否在倒计时
    /**
     * A new window replaces this on each showPopupWindow call; the cancel click and requestSMS's
     * success handler dismiss whichever one is current.
     */
    private PopupWindow mPopWindow;//图形验证码弹框
    private SimpleDraweeView btYanzhengma;//验证码图片
    private EditText etYanzhengma;//输入图形验证码
    /**
     * Captured when get-code passes validation; captchaUrl and requestSMS both read it, so the
     * captcha and the SMS stay tied to the same number even if the field is edited while the popup
     * is open.
     */
    private String sendPhone;//获取短信验证码的手机号

    /**
     * Countdown callback shared with TimeCountUtil: onTick shows the whole seconds left, e.g.
     * 59400 ms gives 重发(59) because integer division drops the remainder, and finish restores the
     * get-code label and clears flag; the null checks keep a tick from throwing while the view
     * field is null.
     */
    final TimeCountUtil.Count count = new TimeCountUtil.Count() {
        @Override
        public void finish() {
            if (restactivityGetCode != null) {
                restactivityGetCode.setText(getResources().getString(R.string.quicklogonactivity_get_code));
            }
            flag = false;
        }

        @Override
        public void onTick(long millis) {
            if (restactivityGetCode != null) {
                restactivityGetCode.setText("重发(" + (millis / 1000) + ")");
            }
        }

        @Override
        public String getTag() {
            return TAG;
        }
    };

    /**
     * 手机号格式校验
     */
    public static boolean checkCellphone(String cellphone) {
        return LoginCheckUtil.checkCellphone(cellphone);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Registered here so that requestSMS can later start this same instance with a 60000 ms
        // total and a 1000 ms interval.
        TimeCountUtil.registerController(count);
        // A null extra leaves the phone field as the layout has it.
        String phone = getIntent().getStringExtra(Value_Phone);
        if (phone != null) {
            restactivityPhone.setText(phone);
        }
        // Listeners are attached only after ButterKnife.bind, because each of them uses the bound
        // fields.
        initListener();
    }

    private void initListener() {
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //密码显示/隐藏
        ivYan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true hides the text with PasswordTransformationMethod, false shows it with
                // HideReturnsTransformationMethod.
                isHideFirst = !isHideFirst;
                ivYan.setBackgroundResource(isHideFirst ? R.mipmap.icon_invisible : R.mipmap.icon_eay);
                restactivityPassword.setTransformationMethod(isHideFirst
                        ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                // Puts the cursor after the last character, so after toggling the user keeps
                // typing at the end.
                restactivityPassword.setSelection(restactivityPassword.getText().length());
            }
        });
        //注册协议
        tvUseragreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                // WebActivity reads these url and title extras; the agreement page comes from the
                // configured server.
                intent.putExtra("url", Config.getServer() + "/agreement/register.html");
                intent.putExtra("title", "注册协议");
                startActivity(intent);
            }
        });
        //获取短信验证码: 倒计时中不响应
        restactivityGetCode.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                // Taps during the countdown are dropped silently, with no toast.
                if (!flag) {
                    // Stored in a field rather than a local because the popup's confirm button and
                    // the captcha reload read it later.
                    sendPhone = restactivityPhone.getText().toString().trim();
                    if (!checkCellphone(sendPhone)) {
                        Toast.makeText(RegisterActivity.this, "请输入格式正确的手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        showPopupWindow();
                    }
                }
            }
        });
        // The order of checks decides which toast shows: phone format first, then an empty SMS
        // code, then password length; register is called only when all three pass.
        restactivityOk.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                String phone = restactivityPhone.getText().toString().trim();
                // The password is not trimmed, so spaces count toward its length and are sent as
                // typed.
                String password = restactivityPassword.getText().toString();
                if (!checkCellphone(phone)) {
                    Toast.makeText(RegisterActivity.this, "请输入格式正确的手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(restactivityYanzengma.getText().toString().trim())) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.code_not_input), Toast.LENGTH_SHORT).show();
                } else if (password.length() < 6 || password.length() > 20) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.password_length_not_true), Toast.LENGTH_SHORT).show();
                } else {
                    register(phone, password, restactivityYanzengma.getText().toString().trim());
                }
            }
        });
    }

    private String captchaUrl() {
        // sendPhone has already passed checkCellphone whenever this runs, because the popup that
        // calls it only opens after that check.
        return Config.getServer() + "/image/code/phone?phone=" + sendPhone;
    }

    /**
     * 弹出图形验证码框, 点图片换一张
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_yanzhengma, null);
        // The trailing true makes the popup focusable so its EditText can take input; MATCH_PARENT
        // in both directions covers the whole window, and the layout is inflated fresh each time,
        // so an earlier typed captcha is not kept.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        btYanzhengma = (SimpleDraweeView) contentView.findViewById(R.id.sd_image);
        etYanzhengma = (EditText) contentView.findViewById(R.id.et_yanzhengma);
        FrescoHelper.loadImage(btYanzhengma, Uri.parse(captchaUrl()));
        // The image and both buttons route to this activity's onClick, which tells them apart by
        // view id.
        btYanzhengma.setOnClickListener(this);
        contentView.findViewById(R.id.queren).setOnClickListener(this);
        contentView.findViewById(R.id.cancel).setOnClickListener(this);
        // Anchored to the decor view so the popup can appear over the whole activity.
        mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sd_image://换一张: 同一地址, 先清掉缓存
                Fresco.getImagePipeline().evictFromCache(Uri.parse(captchaUrl()));
                FrescoHelper.loadImage(btYanzhengma, Uri.parse(captchaUrl()));
                break;
            case R.id.cancel:
                // Only the popup closes; flag and sendPhone stay as they were, so get-code can be
                // tapped again at once.
                mPopWindow.dismiss();
                break;
            case R.id.queren:
                String imgCode = etYanzhengma.getText().toString().trim();
                // An empty code is never sent to the server, and the popup stays open for another
                // try.
                if (!imgCode.isEmpty()) {
                    requestSMS(imgCode);
                } else {
                    Toast.makeText(this, "请输入图形验证码", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 发送短信验证码, 成功后开始倒计时
     */
    private void requestSMS(String imgVcode) {
        HttpParam map = new HttpParam();
        // Uses the number stored at get-code time, not the current field text.
        map.put(SMSHttpInterface.Key_phone, sendPhone);
        map.put(SMSHttpInterface.imgVcode, imgVcode);
        HttpUtil.post(this, map, new SMSHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody data, int id) {
                // The toast, flag, dismissal and countdown all happen only when
                // ResultCheckUtil.check accepts the base result, so a rejected result leaves the
                // popup open and starts no countdown.
                if (ResultCheckUtil.check(RegisterActivity.this, baseResult)) {
                    // The number in the message comes from the response data, not from sendPhone.
                    Toast.makeText(RegisterActivity.this, "验证码已发送至您尾号为" + data.getSendMobile() + "的手机,请注意查收", Toast.LENGTH_LONG).show();
                    flag = true;
                    mPopWindow.dismiss();
                    // The countdown ticks once per second for 60 seconds, and its finish callback
                    // clears flag again.
                    TimeCountUtil.start(count, 60 * 1000, 1000);
                }
            }
        });
    }

    /**
     * 注册, 成功后用同一手机号和密码登录
     */
    private void register(final String phone, final String password, String vcode) {
        // phone and password are final because the response callback reuses them for the follow-up
        // login.
        HttpParam map = new HttpParam();
        map.put(RegisterHttpInterface.Key_phone, phone);
        map.put(RegisterHttpInterface.Key_password, password);
        map.put(RegisterHttpInterface.Key_vcode, vcode);
        // The same fixed channel code and client type are sent with every registration.
        map.put(RegisterHttpInterface.channelCode, "yingyongbao");
        map.put(RegisterHttpInterface.clientType, "2");
        HttpUtil.post(this, map, new RegisterHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, BaseResultBody result, int id) {
                if (ResultCheckUtil.check(RegisterActivity.this, baseResult)) {
                    // A successful registration alone does not close the screen: the login must
                    // also succeed, and only its loginOk callback saves the phone, shows the toast
                    // and finishes.
                    new LoginControler(RegisterActivity.this).requestLogin(RegisterActivity.this, phone, password, new LoginControler.LoginOKInterface() {
                        @Override
                        public void loginOk() {
                            // Saved under the key phone in the private user preferences; commit
                            // writes synchronously before the toast and finish.
                            getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("phone", phone).commit();
                            Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }
            }
        });
    }
}
