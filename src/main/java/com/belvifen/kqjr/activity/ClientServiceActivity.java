/*
 * Shows contact rows and acts on taps: the phone row opens a confirm dialog that dials the service
 * number, and two other rows copy their own displayed text with ClipboardUtil. All three rows
 * share one LimitOnClickListener that forwards to onClick, which dispatches on the view id. The
 * company text view is bound but given no listener.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.utils.ClipboardUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.belvifen.kqjr.widget.dialog.CommonDialog;

/**
 * 客服热线
 */

public class ClientServiceActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @BindView(R.id.textView_company)
    TextView textViewCompany;
    @BindView(R.id.textView_wechat)
    TextView textViewWechat;
    @BindView(R.id.textView_wei_bo)
    TextView textViewWeiBo;
    @BindView(R.id.textView_phone)
    TextView textViewPhone;

    /**
     * Shared by the three tappable rows; its onLimitClick forwards to the activity's onClick, so
     * the dispatch by id lives in one place.
     */
    LimitOnClickListener clickOnClickListener = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            ClientServiceActivity.this.onClick(v);
        }
    };

    /**
     * Shown as the dialog title in this hyphenated form; the hyphens are stripped only when
     * dialing.
     */
    private static final String service_phone = "0000-00000000";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_client_service);
        ButterKnife.bind(this);
        initClickListener();
    }

    private void initClickListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textViewPhone.setOnClickListener(clickOnClickListener);
        textViewWechat.setOnClickListener(clickOnClickListener);
        textViewWeiBo.setOnClickListener(clickOnClickListener);
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's onClick runs first for every id, before the switch below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.textView_phone:
                final CommonDialog dialog = new CommonDialog();
                // Only the right button gets a handler, since the left listener is null; both
                // labels are set afterward on the same chained dialog.
                dialog.setTitle(service_phone).setButtonLeftRightClickListener(null, new LimitOnClickListener() {
                    @Override
                    public void onLimitClick(View v) {
                        // replaceAll removes every hyphen, e.g. 12-34-56 becomes 123456, before
                        // the number goes into the tel: URI.
                        callPhone(service_phone.replaceAll("-", ""));
                    }
                }).setButtonLeftRightText("取消", "呼叫");
                dialog.show(getSupportFragmentManager(), CommonDialog.TAG);
                break;
            case R.id.textView_wechat:
                // Copies whatever text the row shows at the moment of the tap, so changing the
                // layout text changes what is copied.
                ClipboardUtil.clip(this, textViewWechat.getText().toString());
                break;
            case R.id.textView_wei_bo:
                ClipboardUtil.clip(this, textViewWeiBo.getText().toString());
                break;
        }
    }

    private void callPhone(String tel) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call; any
        // exception, such as no app handling the intent, is swallowed and the tap does nothing.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + tel);
            intent.setData(data);
            startActivity(intent);
        } catch (Exception e) {
        }
    }
}
