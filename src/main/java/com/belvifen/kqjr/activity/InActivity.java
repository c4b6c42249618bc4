/*
 * Screen for moving an amount out of the user's available balance. It reads the available amount
 * in cents from the launching Intent and shows it in yuan, then validates the typed input and
 * posts it as a whole-cent string. Control runs from the button through jiaoyanAndPost to post. A
 * server code of 1 shows the success label and triggers resetKeZhuanRu, which re-requests the
 * balance and rewrites the available-amount text. The insufficient-balance and success labels
 * start hidden and are hidden again on every edit, so each reflects only the latest attempt.
 */
package com.belvifen.kqjr.activity;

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
import com.belvifen.kqjr.http.httpinterface.InHttpInterface;
import com.belvifen.kqjr.http.httpinterface.PurseShouyiHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.text.DecimalFormat;

import okhttp3.Call;

public class InActivity extends BaseActivity {

    @BindView(R.id.titleBar_mypurse)
    CommonTitleBar titleBarMypurse;
    @BindView(R.id.kezhuanru)
    TextView kezhuanru;
    @BindView(R.id.in)
    EditText in;
    @BindView(R.id.yuebuzu)
    TextView yuebuzu;
    @BindView(R.id.zhuanruchenggong)
    TextView zhuanruchenggong;
    @BindView(R.id.bt)
    Button bt;
    /**
     * Available amount in cents, passed by the caller under the key canUseAmount; it is 0 when the
     * extra is missing.
     */
    private int canUseAmount;
    /**
     * Last trimmed input text; it is written and read only inside jiaoyanAndPost.
     */
    private String amount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in);
        ButterKnife.bind(this);
        // The amount must be read before initView formats it into the label.
        getCanUseAmount();
        initListener();
        initView();
    }

    private void getCanUseAmount() {
        canUseAmount = getIntent().getIntExtra("canUseAmount",0);
    }

    private void initView() {
        yuebuzu.setVisibility(View.INVISIBLE);
        zhuanruchenggong.setVisibility(View.INVISIBLE);
        DecimalFormat df = new DecimalFormat("0.00");
        // Cents are shown as yuan with two decimals: 12345 becomes 123.45, and 0 becomes 0.00.
        kezhuanru.setText(String.valueOf(df.format(canUseAmount/100.00)));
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
        in.addTextChangedListener(new TextWatcher() {//设置输入框输入文字的变化事件
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the result labels left over from the previous attempt.
                yuebuzu.setVisibility(View.INVISIBLE);
                zhuanruchenggong.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void jiaoyanAndPost() {
        amount = in.getText().toString().trim();
        if (!TextUtils.isEmpty(amount) && !amount.equals(".")) {
            double importtext = Double.parseDouble(amount);
            // The comparison is done in yuan. With canUseAmount 12345, an input of 123.45 passes,
            // while 123.46 shows the insufficient-balance label instead of a toast.
            if(importtext <= canUseAmount/100.0){
                if (importtext == 0) {
                    Toast.makeText(InActivity.this, "转出金额不能为0元", Toast.LENGTH_LONG).show();
                } else if (amount.contains(".") && amount.length()-amount.indexOf(".")-1 <= 2){
                    // The expression counts the digits after the point. With one digit, 12.5
                    // becomes 12 + 5 + 0, giving 1250 cents. Input such as 12. has zero decimals
                    // and is rejected with the same toast as too many decimals.
                    if(amount.length()-amount.indexOf(".")-1 == 1){
                        String money = amount.substring(0, amount.indexOf("."))
                                + amount.substring(amount.indexOf(".") + 1, amount.length()) + "0";//得到两个精度的金额
                        post(money);
                    }else if(amount.length()-amount.indexOf(".")-1 == 2){
                        // Two decimals only need the point removed: 12.34 becomes 1234 cents.
                        String money = amount.substring(0, amount.indexOf("."))
                                + amount.substring(amount.indexOf(".") + 1, amount.length());//得到两个精度的金额
                        post(money);
                    }else{
                        Toast.makeText(InActivity.this,"请按正确规范输入转出金额",Toast.LENGTH_LONG).show();
                    }
                } else if(amount.contains(".") && amount.length()-amount.indexOf(".")-1 > 2){
                    // More than two decimals, such as 1.234, is rejected with a toast and nothing
                    // is posted.
                    Toast.makeText(InActivity.this,"请按正确规范输入转出金额",Toast.LENGTH_LONG).show();
                } else{
                    // With no point, a whole-yuan amount gets two zeros appended, so 12 becomes
                    // 1200 cents.
                    String money = amount+ "00";//得到两个精度的金额
                    post(money);
                }
            }else {
                yuebuzu.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(this,"请输入转出金额",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * money is the amount in cents as a string. The request sends it together with the logged-in
     * user id.
     */
    private void post(final String money){
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        map.put("amount", money);

        InHttpInterface inHttpInterface = new InHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(InActivity.this,"转出失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody result, int id) {
                // Success needs ResultCheckUtil to accept the base result and a result code of 1.
                // Any other code leaves the screen unchanged.
                if (ResultCheckUtil.check(InActivity.this, baseResult) && result != null) {
                    if(result.getCode() == 1){
                        zhuanruchenggong.setVisibility(View.VISIBLE);
                        //转入成功，重新获取可转入金额
                        resetKeZhuanRu();
                    }
                }
            }
        };
        HttpUtil.post(this, map, inHttpInterface);
    }

    /**
     * Only the label is refreshed from the server; later validation still compares against
     * canUseAmount taken from the Intent.
     */
    private void resetKeZhuanRu() {
        PurseShouyiHttpInterface shouyiInterface = new PurseShouyiHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, PurseShouyi result, int id) {
                // The returned amount is also in cents and is formatted the same way as in
                // initView.
                if (result != null) {
                    //成功返回数据
                    DecimalFormat df = new DecimalFormat("0.00");
                    kezhuanru.setText(String.valueOf(df.format(result.getPropertyVO().getCanUseAmount()/100.00)));
                }
            }
        };
        HttpParam params = new HttpParam();
        params.put("userId", UserUtil.getLoginedUserId());
        HttpUtil.post(this, params, shouyiInterface);
    }
}
