/*
 * Lets the user withdraw part of an available balance that the caller passes in cents. onCreate
 * shows the balance and the remaining daily count from the intent, then posts asynchronous
 * requests for the bank card list and the phone number. sure(View) validates the typed yuan amount
 * and converts it to cents. It then shows a confirmation dialog whose confirm button calls
 * withdrawl, which posts userId and amount and finishes on result code 1. post forms a separate
 * path: it queries authorization with the stored phone, then either withdraws or offers
 * showAlertDialogA, which opens the authorization web page.
 */
package com.belvifen.kqjr.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.AuthorizedBean;
import com.belvifen.kqjr.bean.valueobject.BankList;
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.AuthorizedHttpInterface;
import com.belvifen.kqjr.http.httpinterface.BankCardListHttpInterface;
import com.belvifen.kqjr.http.httpinterface.WithdrawlHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.SettingBankLog;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.belvifen.kqjr.widget.MoneyTextWatcher;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PreWithdrawlActivity extends BaseActivity {

    private String mobile;
    /**
     * Available balance in cents from the "canUseAmount" extra, default 0; sure compares input
     * against it divided by 100.
     */
    private int yue;
    /**
     * From the intent, default 0. A value of 0 blocks withdrawal, and exactly 3 selects the
     * zero-fee confirmation text.
     */
    private int remainingWithdrawalCount;

    @BindView(R.id.titleBar_withdrawl)
    CommonTitleBar titleBarWithdrawl;
   @BindView(R.id.prewithdrawl_tv)
    TextView prewithdrawlTv;
    @BindView(R.id.remainingWithdrawals)
    TextView remainingWithdrawals;
    @BindView(R.id.precharge_et)
    EditText prechargeEt;
    @BindView(R.id.prewithdrawl_bt)
    Button prewithdrawl_bt;
    @BindView(R.id.banklogo)
    ImageView banklogo;
    @BindView(R.id.bankcardweihao)
    TextView bankcardweihao;
    @BindView(R.id.tv)
    TextView Tv;

    /**
     * The parsed yuan amount, kept so the confirmation message can show it.
     */
    private double importtext;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prewithdrawl);
        ButterKnife.bind(this);


        getIntentData();
        initListener();
        requestBankCardList();
        requestPhone();
    }

    private void getIntentData() {

        DecimalFormat df = new DecimalFormat("0.00");
        yue = getIntent().getIntExtra("canUseAmount", 0);
        remainingWithdrawalCount = getIntent().getIntExtra("remainingWithdrawals", 0);
        // Cents become yuan with two decimals, e.g. 12345 is shown as "123.45".
        prewithdrawlTv.setText(df.format((double) yue / 100));
        remainingWithdrawals.setText(remainingWithdrawalCount + "");

    }

    /**
     * @function : 获取用户电话号码
     */
    private void requestPhone() {
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                // The phone is stored only after ResultCheckUtil.check accepts the result; post
                // later sends it as mobile.
                if (ResultCheckUtil.check(PreWithdrawlActivity.this, baseResult)) {
                    if (result != null) {
                        mobile = result.getUserVO().getPhone();
                    }
                }
            }
        };
        HttpUtil.post(this, map, accountinfo);
    }



    /**
     * @function : 获取用户银行卡
     */
    private void requestBankCardList() {

        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());

        BankCardListHttpInterface bankCardListHttpInterface = new BankCardListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, BankList result, int id) {


                // Replaces the list without a ResultCheckUtil check and redraws the card row from
                // index 0.
                userBankVOs = result.getUserBankVOs();
                initView();
            }
        };
        HttpUtil.post(this, map, bankCardListHttpInterface);
    }

    private void initView() {


        if (userBankVOs.size() != 0) {

            String number = userBankVOs.get(0).getBankNumber();
            // Last four characters of the card number; the number needs at least four characters.
            String bankNumber = number.substring(number.length() - 4, number.length());
            String openBankName = userBankVOs.get(0).getOpenBankName();
            Tv.setText(openBankName);
            bankcardweihao.setText("尾号" + bankNumber);
            banklogo.setBackgroundResource(SettingBankLog.bankLog(userBankVOs.get(0).getBankName()));
        } else {
            banklogo.setVisibility(View.INVISIBLE);
            bankcardweihao.setText("还未绑定过");
        }

        // The money watcher is attached only when the card list response arrives, not in onCreate.
        prechargeEt.addTextChangedListener(new MoneyTextWatcher(prechargeEt));
    }

    /**
     * @function : 设置监听
     */
    private void initListener() {
        titleBarWithdrawl.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreWithdrawlActivity.this.finish();
            }
        });

    }

    List<BankList.UserBankVOsBean> userBankVOs = new ArrayList<>();

    /**
     * @function : 确认提现
     */
    public void sure(View v) {

        // The daily limit is checked first and shown in the single-button dialog, mode 0.
        if(remainingWithdrawalCount==0){
            showAlertDialog(0, "您今日的提现次数已用尽,无法进行提现操作!","");
        }else {
            String withdrawl=prechargeEt.getText().toString().trim();
            if(!TextUtils.isEmpty(withdrawl)) {
                importtext = Double.parseDouble(withdrawl);
                // Yuan input is compared with cents / 100, e.g. yue = 5000 allows up to 50.0.
                if (importtext <= yue / 100.0) {
                    if (importtext != 0) {
                        // Digits after the point are length - 1 - indexOf("."). A trailing point
                        // such as "8." gives 0, matches neither inner branch, and does nothing.
                        if (withdrawl.contains(".") && withdrawl.length() - 1 - withdrawl.indexOf(".") <= 2) {
                            String money;
                            if (withdrawl.length() - 1 - withdrawl.indexOf(".") == 1) {
                                // One decimal digit is padded, e.g. "8.5" becomes "850" cents.
                                money = withdrawl.substring(0, withdrawl.indexOf(".")) + withdrawl.substring(withdrawl.indexOf(".") + 1, withdrawl.length()) + "0";

                                intenttowebactivity(money);
                            } else if (withdrawl.length() - 1 - withdrawl.indexOf(".") == 2) {

                                // Two decimal digits drop the point, e.g. "8.05" becomes "805"
                                // cents.
                                money = withdrawl.substring(0, withdrawl.indexOf(".")) + withdrawl.substring(withdrawl.indexOf(".") + 1, withdrawl.length());

                                intenttowebactivity(money);
                            }
                        } else if (withdrawl.contains(".") && withdrawl.length() - 1 - withdrawl.indexOf(".") > 2) {
                            Toast.makeText(PreWithdrawlActivity.this, "请按正确规范输入提现金额", Toast.LENGTH_LONG).show();
                        } else {
                            // A whole number gets two zeros, e.g. "30" becomes "3000" cents.
                            String money = withdrawl + "00";
                            intenttowebactivity(money);
                        }


                    } else {
                        Toast.makeText(PreWithdrawlActivity.this, "提现金额不能为0元", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(PreWithdrawlActivity.this, "提现金额不能超过现有余额", Toast.LENGTH_LONG).show();
                }
            }else{
                Toast.makeText(PreWithdrawlActivity.this, "请输入提现金额", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * @function : 弹出提现窗口
     */
    private void showAlertDialog(int i, String string, final String money) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示:");
        if (i == 0) {
            builder.setMessage(string);
            builder.setNegativeButton("确定", null);
        } else {
            builder.setMessage(string);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    withdrawl(money);

                }
            });
            builder.setNegativeButton("取消",null);
        }
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * @function : 查询是否授权
     */
    private void post(final String money) {
        HttpParam map = new HttpParam();
        map.put("interfaceType","9");
        map.put("mobile", mobile);
        AuthorizedHttpInterface authorized = new AuthorizedHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, AuthorizedBean result, int id) {
                if (ResultCheckUtil.check(PreWithdrawlActivity.this, baseResult)) {
                    if (result != null) {
                        if(result.getIsAuthorized().equals("1")){
                            withdrawl(money);
                        }else if(result.getIsAuthorized().equals("2")){
                            showAlertDialogA();

                        }
                    }
                }
            }
        };
        HttpUtil.post(this, map, authorized);
    }

    /**
     * @function : 弹出提现确认窗口
     */
    private void intenttowebactivity(final String money) {


        if(remainingWithdrawalCount==3) {
            showAlertDialog(1, "本次提现金额:" + importtext + "元,提现手续费:0元.", money);
        }else{

            showAlertDialog(1, "本次提现金额:" + importtext + "元,提现手续费:3元.", money);
        }

    }

    /**
     * Posts userId and the amount in cents; the screen closes with a success toast only when the
     * returned code is 1.
     */
    private void withdrawl(String money) {
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        map.put("amount", money);
        WithdrawlHttpInterface withdrawlInterface = new WithdrawlHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors are only logged; the user sees nothing.
                Log.e("test",""+e);
            }

            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody result, int id) {
                if (ResultCheckUtil.check(PreWithdrawlActivity.this, baseResult)) {
                    if (result != null) {

                        if(result.getCode()==1) {
                            Toast.makeText(PreWithdrawlActivity.this, "提现申请成功", Toast.LENGTH_SHORT).show();
                            PreWithdrawlActivity.this.finish();
                        }
                    }
                }
            }
        };
        HttpUtil.post(this, map, withdrawlInterface);
    }

    /**
     * @function : 弹出未授权窗口
     */
    private void showAlertDialogA() {
        String model = Build.BRAND;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示:");
            builder.setMessage("您尚未进行相应的授权,是否现在前去授权?");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    Intent intent = new Intent(PreWithdrawlActivity.this, WebActivity.class);
                    intent.putExtra("url",Config.onServer("http://api-app.finance.example/api")+"/user/config"+"?"+"interfaceType=9"+"&mobile="+mobile+ "&"+"busiTp=2");
                    startActivity(intent);
                }
            });
            builder.setNegativeButton("取消", null);


        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
