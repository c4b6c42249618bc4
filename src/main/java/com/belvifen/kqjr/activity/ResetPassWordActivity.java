/*
 * Runs the reset-password screen. The user enters a phone number and a new password, then passes
 * an image captcha in a popup to get an SMS code. Finally the phone, password and SMS code are
 * submitted together. ButterKnife binds the views in onCreate before any listener or text is set,
 * and EventBus registration lets a ResetPassWordEvent finish the screen. The field flag links the
 * SMS request to the shared countdown: a successful SMS response sets it and starts the timer, the
 * timer's finish clears it, and the get-code button ignores taps while it is set.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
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
import com.facebook.imagepipeline.core.ImagePipeline;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.event.ResetPassWordEvent;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.EditPassWordInterface;
import com.belvifen.kqjr.http.httpinterface.SMSHttpInterface;
import com.belvifen.kqjr.http.httpinterface.VCodeCheckHttpInterface;
import com.belvifen.kqjr.utils.AppManager;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.TimeCountUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.zhy.autolayout.AutoLinearLayout;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 重置密码界面
 */
public class ResetPassWordActivity extends BaseActivity {

    //标示符，用于区别短信验证码的发送验证
    public static final String TAG = ResetPassWordActivity.class.getSimpleName();

    /**
     * Intent extra keys read by getIntentData, so a caller can prefill the phone and SMS code
     * fields and pass a title.
     */
    public static final String Value_Title = "title";
    public static final String Value_Phone = "phone";
    public static final String Value_Code = "code";
    @BindView(R.id.restactivity_phone)
    EditText restactivityPhone;
    @BindView(R.id.iv_back)
    AutoLinearLayout ivback;
    @BindView(R.id.restactivity_get_code)
    TextView restactivityGetCode;
    @BindView(R.id.restactivity_yanzengma)
    EditText restactivityYanzengma;
    @BindView(R.id.setpwdactivity_password)
    EditText setpwdactivityPassword;
    @BindView(R.id.iv_yan)
    ImageView ivYan;
    @BindView(R.id.restactivity_ok)
    Button restactivityOk;
    /**
     * 判断密码是否被隐藏
     */
    private boolean isHideFirst = true;
    /**
     * Read from the "flag" extra and may be null when the extra is absent. When it is non-empty, a
     * successful reset also opens MainActivity and kills the top activity through AppManager.
     */
    private String mFlag = "";

    private String title;
    TextView banner_title;
    /**
     * Overwritten in getIntentData with the extra values, which are null when the caller passed
     * none.
     */
    private String phone = "";
    private String code = "";

    private PopupWindow mPopWindow;//展示验证码的PopWindow
    private SimpleDraweeView btYanzhengma;//验证码图片
    private EditText etYanzhengma;// 输入验证码
    /**
     * Set when the get-code button passes validation. Both the captcha image request and
     * requestSMS read it, so it must be filled before the popup opens.
     */
    private String sendPhone;//获取短信验证码的手机号

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Binding has to come before setTextInfo and initListener, because both use the bound
        // views.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it onEvent would never receive
        // ResetPassWordEvent.
        EventBus.getDefault().register(this);//注册eventbus

        mFlag = getIntent().getStringExtra("flag");
        initCommonTitleBar();
        getIntentData();
        setTextInfo();
        initListener();

    }

    private void initListener() {
        ivback.setOnClickListener(new View.OnClickListener() {//点击返回按钮退出
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //密码是否隐藏
        ivYan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_yan:
                        // isHideFirst starts true, so the first tap reveals the password and the
                        // next tap masks it again. Each tap flips the icon, the transformation
                        // method and the flag together.
                        if (isHideFirst) {
                            ivYan.setBackgroundResource(R.mipmap.icon_eay);//设置为眼睛睁开时的状态
                            //显示密码
                            HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                            setpwdactivityPassword.setTransformationMethod(method);
                            isHideFirst = false;
                        } else {
                            ivYan.setBackgroundResource(R.mipmap.icon_invisible);//设置为眼睛闭上的状态
                            //隐藏密码
                            TransformationMethod method1 = PasswordTransformationMethod.getInstance();
                            setpwdactivityPassword.setTransformationMethod(method1);
                            isHideFirst = true;
                        }
                        // index is the text length, so the cursor ends up after the last character
                        // once the new transformation is applied.
                        int index = setpwdactivityPassword.getText().toString().length();
                        setpwdactivityPassword.setSelection(index);//光标移到文字末尾
                        break;
                }
            }
        });
        //点击完成，发送请求来更新密码
        restactivityOk.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View view) {
                requestResetPassWord();
            }
        });
        //获取短信验证码
        restactivityGetCode.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
               // While a countdown runs flag is true, and the tap does nothing.
               if(!flag){
                   sendPhone = restactivityPhone.getText().toString().trim();
                   if (sendPhone.isEmpty() && sendPhone.length() != 11) {
                       Toast.makeText(ResetPassWordActivity.this, "请输入注册时手机号", Toast.LENGTH_SHORT).show();
                   } else if (!RegisterActivity.checkCellphone(sendPhone)) {
                       Toast.makeText(ResetPassWordActivity.this, "手机号输入的格式有误,请重新输入!", Toast.LENGTH_SHORT).show();
                   } else if (TextUtils.isEmpty(setpwdactivityPassword.getText().toString())
                           || setpwdactivityPassword.getText().length() < 6) {
                       Toast.makeText(ResetPassWordActivity.this, "请输入6-16位字母与数字的组合密码", Toast.LENGTH_SHORT).show();
                   } else {
                       showPopupWindow(sendPhone);//显示popwindow选择弹框
                   }
               }
            }
        });
    }

    /**
     * 验证码倒计时静态变量
     */
    private boolean flag;//验证码是否在倒计时的标识
    /**
     * onTick gets the remaining milliseconds and divides by 1000 with integer division. For
     * example, 42999 ms shows 重发(42).
     */
    static final long time = 60 * 1000;//总共持续到时间
    static final long one_time = 1000;//每次递减的时间
    /**
     * This one Count instance is registered in setTextInfo and started in requestSMS. getTag
     * returns TAG so TimeCountUtil can tell this screen's countdown apart.
     */
    final TimeCountUtil.Count count = new TimeCountUtil.Count() {
        @Override
        public void finish() {//倒计时结束恢复文字变为原来的重新发生验证码
            // The bound view is checked for null before the text is restored, in case the callback
            // fires when the field is no longer set.
            if (restactivityGetCode != null) {
                restactivityGetCode.setText(getResources().getString(R.string.quicklogonactivity_get_code));
            }
            flag = false;
        }

        @Override
        public void onTick(long millis) {
            if (null != restactivityGetCode) {
                restactivityGetCode.setText("重发(" + (millis / 1000) + ")");
            }
        }

        @Override
        public String getTag() {
            return TAG;
        }
    };

    /**
     * Inflates the captcha popup at full size and focusable, then loads the captcha image for the
     * given phone. Taps on the image, cancel and confirm are sent to this activity's onClick.
     */
    private void showPopupWindow(String sendPhone) {
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_yanzhengma, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        //动态获取验证码控件
        btYanzhengma = (SimpleDraweeView) contentView.findViewById(R.id.sd_image);
        //取消按钮控件
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        //确定按钮控件
        TextView queren = (TextView) contentView.findViewById(R.id.queren);
        //编辑控件
        etYanzhengma = (EditText) contentView.findViewById(R.id.et_yanzhengma);
        FrescoHelper.loadImage(btYanzhengma, Uri.parse(ImageUrlLinkUtil.addWithUrl(
                Config.onServer("http://api-app.lender.example/image/code/phone?phone=") + sendPhone)));//初始化图片
        mPopWindow.setContentView(contentView);
        //为控件添加事件
        btYanzhengma.setOnClickListener(this);
        queren.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // 加载根布局
        View rootview = LayoutInflater.from(this).inflate(R.layout.fragment_root3_more, null);
        // Anchored at the bottom with zero offsets; since it is MATCH_PARENT both ways, it covers
        // the screen.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {//图片点击切换后台验证码
            case R.id.sd_image:
                // The reload uses the same URL, so Fresco's caches are cleared first; otherwise it
                // would show the cached image instead of a new captcha.
                clean();//切换图片清除图片缓存
                FrescoHelper.loadImage(btYanzhengma, Uri.parse(ImageUrlLinkUtil.addWithUrl(
                        Config.onServer("http://api-app.lender.example/image/code/phone?phone=") + sendPhone)));
                break;
            case R.id.cancel://点击取消popwindows消失，并且清除缓存
                mPopWindow.dismiss();
                clean();
                break;
            case R.id.queren://点击请求发送验证码
                String imgCode = etYanzhengma.getText().toString().trim();
                // Empty input only shows a toast. Otherwise the code is sent, and the popup stays
                // open until requestSMS gets an accepted response and dismisses it.
                if (!imgCode.isEmpty()) {
                    requestSMS(imgCode);
                    clean();
                } else {
                    Toast.makeText(this, "请输入图形验证码", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void clean() {//清除图片缓存的方法
        // Clears the memory and disk caches of the whole Fresco pipeline, not just the captcha, so
        // other images are fetched again too.
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
        imagePipeline.clearCaches();
    }


    /**
     * 请求验证码的验证接口，验证通过进入下一项
     *
     * @param phone
     * @param code
     */
    private void requestVCodeCheck(String phone, String code) {
        HttpParam map = new HttpParam();
        map.put("vcode", code);
        map.put("phone", phone);
        VCodeCheckHttpInterface httpinterface = new VCodeCheckHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, BaseResultBody data, int id) {
                if (ResultCheckUtil.check(ResetPassWordActivity.this, baseResult)) {
                    Intent intent = new Intent(ResetPassWordActivity.this, SetNewPassWordActivity.class);
                    intent.putExtra("code", restactivityYanzengma.getText().toString());
                    intent.putExtra("phone", restactivityPhone.getText().toString());
                    startActivity(intent);

                }
            }
        };
        HttpUtil.post(this, map, httpinterface);
    }


    @Subscribe
    public void onEvent(ResetPassWordEvent e) {
        finish();
    }

    /**
     * 验证码申请的接口，要传递手机号和后台给出的图片验证码
     */
    private void requestSMS(String img_vcode) {
        HttpParam map = new HttpParam();
        map.put("phone", sendPhone);
        map.put("imgVcode", img_vcode);
        SMSHttpInterface sm = new SMSHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody data, int id) {
                // The countdown starts only when ResultCheckUtil accepts the response.
                // data.getCode() == 1 controls only the toast that shows the masked number.
                if (ResultCheckUtil.check(ResetPassWordActivity.this, baseResult)) {
                    if (data.getCode() == 1) {
                        Toast.makeText(ResetPassWordActivity.this, "验证码已发送至您尾号为" + data.getSendMobile() + "的手机,请注意查收", Toast.LENGTH_LONG).show();
                    }
                    // flag is set before the timer starts, which blocks the get-code button until
                    // Count.finish clears it.
                    flag = true;
                    mPopWindow.dismiss();
                    TimeCountUtil.start(count, time, one_time);
                }
            }
        };
        HttpUtil.post(this, map, sm);
    }

    private void setTextInfo() {
        // Registers count with TimeCountUtil here, before requestSMS can call start on it.
        TimeCountUtil.registerController(count);
        restactivityPhone.setText(phone);
        restactivityYanzengma.setText(code);
    }

    private void initCommonTitleBar() {
    }

    private void getIntentData() {
        try {
            String titleValue = getIntent().getStringExtra(Value_Title);
            phone = getIntent().getStringExtra(Value_Phone);
            code = getIntent().getStringExtra(Value_Code);
            // A missing or empty title leaves title unset; any exception thrown here is printed
            // and the screen carries on.
            if (titleValue != null && !titleValue.equals("")) {
                title = titleValue;
                banner_title.setText(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, matching the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 设置新密码
     */
    private void requestResetPassWord() {
        HttpParam map = new HttpParam();
        //phone
        map.put("phone", restactivityPhone.getText().toString());
        //密码
        map.put("password", setpwdactivityPassword.getText().toString());
        //短信验证码
        map.put("vcode", restactivityYanzengma.getText().toString());
        EditPassWordInterface edit = new EditPassWordInterface() {
            @Override
            public void onError(final Call call, Exception e, final int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, BaseResultBody data, int id) {
                // On success the local login is cleared and ResetPassWordEvent is posted. This
                // activity is a subscriber, so its own onEvent also finishes it, along with the
                // explicit finish below.
                if (ResultCheckUtil.check(getApplicationContext(), baseResult)) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.resetpasswordactivity_restok), Toast.LENGTH_SHORT).show();
                    UserUtil.exitLoginedUser();
                    //通知订阅者密码已重置
                    EventBus.getDefault().post(new ResetPassWordEvent());
                    // Only a caller that passed a non-empty "flag" extra gets MainActivity started
                    // here.
                    if (!TextUtils.isEmpty(mFlag)){
                        startActivity(new Intent(ResetPassWordActivity.this, MainActivity.class));
                        AppManager.getInstance().killTopActivity();
                    }
                    ResetPassWordActivity.this.finish();

                }
            }
        };

        HttpUtil.post(this, map, edit);
    }
}
