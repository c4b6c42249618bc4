/*
 * Shows two password-change entries and routes each tap to a different screen, carrying along the
 * phone number it was started with. onCreate binds the views, reads the phone extra into a field,
 * then wires the listeners, so the field is set before any tap can reach onClick. The first entry
 * opens AccountModifyPassWordActivity with the phone as an extra; the second opens WebActivity on
 * a URL whose query carries the encoded phone.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.changepassword)
    AutoRelativeLayout changepassword;
    @BindView(R.id.xiugaitixian)
    AutoRelativeLayout xiugaitixian;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        ButterKnife.bind(this);
        getPhoneNumber();
        initListener();
    }

    /**
     * Holds the "phone" extra; it is null when the starting Intent lacked it, and is passed on
     * unchanged in that case.
     */
    private String phone;

    private void getPhoneNumber() {
        phone = getIntent().getStringExtra("phone");
    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The activity itself is the listener, so taps on both rows land in onClick below.
        changepassword.setOnClickListener(this);
        xiugaitixian.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.changepassword:
                Intent in=new Intent(this,AccountModifyPassWordActivity.class);
                in.putExtra("phone",phone);
                startActivity(in);
                break;
            case R.id.xiugaitixian://网页修改提现密码
                Intent intent = new Intent(this, WebActivity.class);
                // Uri.encode percent-escapes the phone so reserved characters such as '+' or '&'
                // can't split the query string.
                intent.putExtra("url", Config.onServer("https://api-app.lender.example/openapi/user/updatePassWord?phone=") + Uri.encode(phone));
                startActivity(intent);
                break;
        }
    }
}
