/*
 * Lets the user reset the login password for the phone number passed in the starting intent. To
 * get an SMS code, the user first passes an image check in a popup. A successful SMS request
 * closes the popup and starts a 60-second countdown on the get-code button, and flag blocks a new
 * popup until that countdown ends. The OK button runs the input checks and posts the phone, new
 * password and SMS code. On success the gesture lock settings are cleared, the user is logged out,
 * tracked activities are closed and the login screen opens.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.EditPassWordInterface;
import com.belvifen.kqjr.http.httpinterface.SMSHttpInterface;
import com.belvifen.kqjr.utils.AppManager;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.LoginCheckUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.SharedPreferenceUtils;
import com.belvifen.kqjr.utils.TimeCountUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

/**
 * @Description:修改密码
 */
public class AccountModifyPassWordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key that getIntentData reads to fill phone.
     */
    public static final String Value_Phone = "phone";
    private static final String TAG = AccountModifyPassWordActivity
            .class.getSimpleName();
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.modifiy_activity_input_code)
    EditText modifiyActivityInputCode;
    @BindView(R.id.modifiy_activity_get_code)
    TextView modifiyActivityGetCode;
    @BindView(R.id.modifiy_activity_password)
    EditText modifiyActivityPassword;
    @BindView(R.id.modifiy_activity_password_again)
    EditText modifiyActivityPasswordAgain;
    @BindView(R.id.modifiy_activity_ok)
    Button modifiyActivityOk;
    private String phone = "";//手机号
    private String code = "";//验证码
    private PopupWindow mPopWindow;//弹出图形验证码
    private SimpleDraweeView btYanzhengma;//弹出框图片
    private EditText etYanzhengma;//弹出框input
    /**
     * Countdown length and tick size in milliseconds: 60000 / 1000 gives 60 ticks, and onTick
     * divides by one_time so the button shows whole seconds.
     */
    static final long time = 60 * 1000;//60秒
    static final long one_time = 1000;//1秒
    /**
     * Copy of phone taken when the popup opens; requestSMS and the image refresh in onClick use
     * this copy rather than phone.
     */
    private String inputPhone;//记录输入的手机号
    private SharedPreferenceUtils preferenceUtils;
    /**
     * Set true only after an SMS request passes ResultCheckUtil and reset to false in
     * count.finish, so the get-code button ignores clicks while the countdown runs.
     */
    private boolean flag;//防止重复弹出popwindow

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_account_modify_password);
        ButterKnife.bind(this);
        // Preference file that also holds the gesture lock settings; the success path of
        // requestResetPassWord rewrites its keys.
        preferenceUtils = new SharedPreferenceUtils(this, "Gusturesetting");
        // Views must be bound before initView touches titleBar, and setTextInfo registers count
        // before any countdown can start.
        initView();
        getIntentData();
        setTextInfo();
        initListener();
    }

    private void initListener() {
        modifiyActivityOk.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                try {
                    // The checks run in chain order: phone, SMS code, both password fields equal,
                    // then password length. requestResetPassWord is only sent from the complete
                    // callback, and any exception thrown in the chain is printed instead of
                    // sending the request.
                    LoginCheckUtil.with(AccountModifyPassWordActivity.this).checkPhone(phone).checkCode(modifiyActivityInputCode.getText().toString()).checkPassWordSame(modifiyActivityPassword.getText().toString(), modifiyActivityPasswordAgain.getText().toString()).checkPassWordLength(modifiyActivityPassword.getText().toString()).complete(new LoginCheckUtil.Complete() {
                        @Override
                        public void complete() {

                            requestResetPassWord();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        modifiyActivityGetCode.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                // While a countdown runs, flag is true and the click does nothing.
                if (flag == false) {
                    inputPhone = phone;

                    // Only an 11-character number opens the popup; for example "1380000" (7
                    // characters) gets the format toast, and an empty string gets the prompt
                    // toast.
                    if (!inputPhone.isEmpty() && inputPhone.length() == 11) {
                        showPopupWindow(inputPhone);

                    } else {
                        if (inputPhone.isEmpty()) {
                            Toast.makeText(AccountModifyPassWordActivity.this, "请先输入手机号", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(AccountModifyPassWordActivity.this, "手机号输入的格式有误,请重新输入!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    private void showPopupWindow(String phoneNumber) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_yanzhengma, null);

        // A new full-screen focusable popup is built on every open, so btYanzhengma and
        // etYanzhengma always point at the views of the latest popup.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        btYanzhengma = (SimpleDraweeView) contentView.findViewById(R.id.sd_image);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView queren = (TextView) contentView.findViewById(R.id.queren);
        etYanzhengma = (EditText) contentView.findViewById(R.id.et_yanzhengma);
        String url = Config.onServer("http://captcha.example/image/code/phone?phone=") + phoneNumber;
        // The phone number goes in as a query parameter, and the result passes through
        // ImageUrlLinkUtil before the image view loads it.
        String urlNew = ImageUrlLinkUtil.addWithUrl(url);

        FrescoHelper.loadImage(btYanzhengma, Uri.parse(urlNew));

        mPopWindow.setContentView(contentView);

        // All three popup views use this activity's onClick, which dispatches on the view id.
        btYanzhengma.setOnClickListener(this);
        queren.setOnClickListener(this);
        cancel.setOnClickListener(this);
        View rootview = LayoutInflater.from(this).inflate(R.layout.fragment_root3_more, null);
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Clears the Fresco memory and disk caches so that loading the same image URL again fetches a
     * new picture instead of the cached one; called after refresh, cancel and confirm.
     */
    private void clean() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
        imagePipeline.clearCaches();
    }

    /**
     * 修改密码
     */
    private void requestResetPassWord() {
        // The phone comes from the intent rather than a text field, and only the first password
        // field is sent, since the second was used just for the equality check.
        HttpParam httpParam = new HttpParam().put("phone", phone)
                .put("password", modifiyActivityPassword.getText().toString())
                .put("vcode", modifiyActivityInputCode.getText().toString());
        EditPassWordInterface editPassWordInterface = new EditPassWordInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody selfBean, BaseResultBody result, int id) {

                if (ResultCheckUtil.check(getApplicationContext(), selfBean)) {

                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.resetpasswordactivity_restok), Toast.LENGTH_SHORT).show();
                    // After the reset, the stored gesture password is removed and the gesture lock
                    // is switched off along with the new login password.
                    preferenceUtils.putString("ANDROID_VERSION", PassWordSettingActivity.passwordDigest(modifiyActivityPassword.getText().toString()));
                    preferenceUtils.remove("gesturePwd");
                    preferenceUtils.remove("ANDROID_VERSION");
                    preferenceUtils.putBoolean("isOpenGuesture", false);
                    // The user is logged out before the tracked activities are closed and the
                    // login screen is started, so the login screen opens with no stored user.
                    UserUtil.exitLoginedUser();
                    AppManager.getInstance().killAllActivity();
                    startActivity(new Intent(AccountModifyPassWordActivity.this, LoginActivity.class));
                    finish();

                }
            }
        };
        HttpUtil.post(this, httpParam, editPassWordInterface);
    }

    private void requestSMS(String Imgyanzhengma) {
        HttpParam params = new HttpParam();
        // Uses inputPhone, the number captured when the popup opened.
        params.put("phone", inputPhone);
        params.put("imgVcode", Imgyanzhengma);
        SMSHttpInterface smsHttpInterface = new SMSHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody selfBean, NewBaseResultBody result, int id) {
                if (ResultCheckUtil.check(AccountModifyPassWordActivity.this, selfBean)) {
                    // The toast needs result code 1, but setting flag, dismissing the popup and
                    // starting the countdown follow any response that passes ResultCheckUtil.
                    if (result.getCode() == 1) {
                        Toast.makeText(AccountModifyPassWordActivity.this, "验证码已发送至您尾号为" + result.getSendMobile() + "的手机,请注意查收", Toast.LENGTH_LONG).show();
                    }
                    flag = true;
                    mPopWindow.dismiss();
                    // Starts count; its ticks rewrite the get-code button text.
                    TimeCountUtil.start(count, time, one_time);
                }
            }
        };
        HttpUtil.post(this, params, smsHttpInterface);
    }

    private void setTextInfo() {
        // Registers count with TimeCountUtil before TimeCountUtil.start is ever called for it.
        TimeCountUtil.registerController(count);
    }

    /**
     * Countdown callbacks that drive the get-code button and clear flag when time runs out.
     */
    final TimeCountUtil.Count count = new TimeCountUtil.Count() {
        @Override
        public void finish() {

            // Both callbacks check the bound view for null before writing to it.
            if (modifiyActivityGetCode != null)
                modifiyActivityGetCode.setText(getResources().getString(R.string.quicklogonactivity_get_code));
            flag = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (modifiyActivityGetCode != null)
                modifiyActivityGetCode.setText("重发(" + millisUntilFinished / one_time + ")");
        }

        @Override
        public String getTag() {
            // Tag that identifies this activity's countdown to TimeCountUtil.
            return TAG;
        }

    };

    private void initView() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getIntentData() {
        try {
            // Concatenating with "" keeps phone a non-null String, so the length checks in the
            // click listener cannot hit a null.
            phone = "" + getIntent().getStringExtra(Value_Phone);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the id switch runs.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.titleBar:
                finish();
                break;
            case R.id.sd_image:
                clean();
                // Caches are cleared first so that reloading the same URL shows a new image.
                FrescoHelper.loadImage(btYanzhengma, Uri.parse(ImageUrlLinkUtil.addWithUrl(Config.onServer("http://captcha.example/image/code/phone?phone=") + inputPhone)));

                break;
            case R.id.cancel:
                mPopWindow.dismiss();
                // The popup closes first, then the caches are cleared.
                clean();
                break;
            case R.id.queren:
                // Input is trimmed, so whitespace alone counts as empty and gets the prompt toast.
                String Imgyanzhengma = etYanzhengma.getText().toString().trim();
                if (!Imgyanzhengma.isEmpty()) {
                    requestSMS(Imgyanzhengma);
                    // Caches are cleared as soon as the request is sent; the popup stays open
                    // until a successful SMS response dismisses it.
                    clean();
                } else {
                    Toast.makeText(this, "请输入图形验证码", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
