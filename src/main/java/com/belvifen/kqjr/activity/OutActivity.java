/*
 * Screen that moves money out of a pool balance. The balance arrives in cents as an int intent
 * extra, is shown in yuan with two decimals, and the typed amount is checked against it. A button
 * tap validates the text, rewrites it as a whole-cent string and posts it with the logged-in user
 * id. A success response shows a confirmation label and starts a second request whose result
 * refreshes the balance label. Both notice labels start hidden and are hidden again on every edit,
 * so each one reflects only the latest attempt.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.bean.valueobject.PurseShouyi;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.OutHttpInterface;
import com.belvifen.kqjr.http.httpinterface.PurseShouyiHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.text.DecimalFormat;

import okhttp3.Call;

public class OutActivity extends BaseActivity {

    @BindView(R.id.titleBar_mypurse)
    CommonTitleBar titleBarMypurse;
    @BindView(R.id.kezhuanchu)
    TextView kezhuanchu;
    @BindView(R.id.out)
    EditText out;
    @BindView(R.id.yuebuzu)
    TextView yuebuzu;
    @BindView(R.id.zhuanchuchenggong)
    TextView zhuanchuchenggong;
    @BindView(R.id.bt)
    Button bt;
    /**
     * Available balance in cents, read once from the intent and 0 when the extra is missing.
     * Validation compares against poolAmount / 100.0, so 12345 allows at most 123.45.
     */
    private int poolAmount;
    private String amount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out);
        // Binding must run before initListener and initView, which both use the bound views.
        ButterKnife.bind(this);

        // Reads the extra before initView formats it into the label.
        getPoolAmount();
        initListener();
        initView();
    }

    private void getPoolAmount() {
        Intent intent = getIntent();
        poolAmount = intent.getIntExtra("poolAmount", 0);
    }

    private void initView() {
        yuebuzu.setVisibility(View.INVISIBLE);
        zhuanchuchenggong.setVisibility(View.INVISIBLE);
        DecimalFormat df=new DecimalFormat("0.00");
        // Dividing by 100.0 rather than 100 keeps the cents: 12345 shows as 123.45, not 123.00.
        kezhuanchu.setText(df.format(poolAmount/100.0));

    }

    private void initListener() {
        titleBarMypurse.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jiaoyanAndPost();

            }
        });
        out.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                yuebuzu.setVisibility(View.INVISIBLE);
                zhuanchuchenggong.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void jiaoyanAndPost() {
        amount = out.getText().toString().trim();
        // A lone dot passes the empty check but cannot be parsed as a number, so it is rejected
        // here along with empty input.
        if(TextUtils.isEmpty(amount) || amount.equals(".")){
            Toast.makeText(OutActivity.this, "请输入转出金额", Toast.LENGTH_LONG).show();
            return;
        }else{
            double importtext = Double.parseDouble(amount);
            // An amount above the balance skips every later check and only shows the
            // insufficient-balance label.
            if (importtext <= poolAmount / 100.0) {
                if(importtext ==0){
                    Toast.makeText(OutActivity.this, "转出金额不能为0元", Toast.LENGTH_LONG).show();
                    return;
                }
                // The digits after the dot are counted as length - indexOf(".") - 1. One or two
                // digits are accepted; zero digits, as in "12.", falls to the error toast below.
                if (amount.contains(".")&&amount.length()-amount.indexOf(".")-1<=2) {
                    if(amount.length()-amount.indexOf(".")-1==1){
                        // Drops the dot and pads one zero to reach cents: "12.5" becomes "1250".
                        String money = amount.substring(0, amount.indexOf(".")) + amount.substring(amount.indexOf(".")+1, amount.length())+ "0";
                        post(money);
                    }else if(amount.length()-amount.indexOf(".")-1==2){
                        // With two decimals, removing the dot already gives cents: "12.34" becomes
                        // "1234".
                        String money = amount.substring(0, amount.indexOf(".")) + amount.substring(amount.indexOf(".")+1, amount.length());
                        post(money);
                    }else{
                        Toast.makeText(OutActivity.this, "请按正确规范输入转出金额", Toast.LENGTH_LONG).show();
                    }
                } else if(amount.contains(".")&&amount.length()-amount.indexOf(".")-1>2){
                    Toast.makeText(OutActivity.this, "请按正确规范输入转出金额", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // No dot means whole yuan, so two zeros are appended: "12" becomes "1200".
                    String money = amount + "00";
                    post(money);

                }
            } else {
                yuebuzu.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    private void post(String money){
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        map.put("amount", money);
        OutHttpInterface outHttpInterface = new OutHttpInterface() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(OutActivity.this, "转出失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody result, int id) {
                // Success needs both the shared result check and a code of 1 in the parsed body.
                // Any other outcome leaves the screen unchanged and shows no message.
                if (ResultCheckUtil.check(OutActivity.this, baseResult)) {
                    if (result != null && result.getCode() ==1){
                        zhuanchuchenggong.setVisibility(View.VISIBLE);
                        resetKeZhuanChu();
                    }

                }
            }
        };
        HttpUtil.post(OutActivity.this, map, outHttpInterface);

    }

    private void resetKeZhuanChu() {
        // Errors are ignored, so a failed refresh leaves the previous balance text in place.
        PurseShouyiHttpInterface shouyiInterface = new PurseShouyiHttpInterface() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, PurseShouyi result, int id) {
                if (result != null) {
                    DecimalFormat df=new DecimalFormat("0.00");
                    // Uses the same cents-to-two-decimals formatting as initView, applied to the
                    // pool amount in the new response.
                    kezhuanchu.setText(df.format(result.getPropertyVO().getPoolAmount() / 100.0));

                }
            }
        };

        HttpParam params = new HttpParam();
        params.put("userId", UserUtil.getLoginedUserId());
        HttpUtil.post(OutActivity.this, params, shouyiInterface);
    }
}
