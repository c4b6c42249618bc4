/*
 * Collects a recharge amount, turns the typed yuan text into a string of cents, and opens
 * WebActivity on a recharge URL built from that amount. onCreate reads the intent extras and then
 * sends asynchronous posts. The bank card list fills the card row and sets userChangeBankStatus.
 * The account info supplies the phone number that goes into the URL. onResume refreshes the
 * attestation flag each time the screen returns. rechargesure reads whatever these callbacks have
 * stored by the time the button is tapped.
 */
package com.belvifen.kqjr.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.belvifen.kqjr.bean.valueobject.BankList;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.BankCardListHttpInterface;
import com.belvifen.kqjr.utils.AppManager;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.SettingBankLog;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PreRechargeActivity extends BaseActivity implements  View.OnClickListener{


    @BindView(R.id.titleBar_recharge)
    CommonTitleBar titleBarRecharge;
    @BindView(R.id.precharge_et)
    EditText prechargeEt;
    @BindView(R.id.precharge_bt)
    Button prechargeBt;
    @BindView(R.id.banklogo)
    ImageView banklogo;
    @BindView(R.id.bankcardweihao)
    TextView bankcardweihao;
    @BindView(R.id.tv)
    TextView Tv;
    /**
     * Starts from the intent extra (default 1) and is overwritten by checkWhetherBind; the value 0
     * makes rechargesure show the verification dialog instead of recharging.
     */
    private int attestation;
    /**
     * A value of 1 gives a plain recharge URL; any other value shows orderAmount as the hint and
     * adds productId, orderAmount and userRedPacketIds to the URL.
     */
    private int from=1;
    private String productid;
    private String orderAmount;
    private String mobile;
    private String userRedPacketIds;
    private String amount;
    /**
     * Set from the card list response; while true, rechargesure only shows a toast.
     */
    private boolean userChangeBankStatus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prerecharge);
        ButterKnife.bind(this);

        attestation=getIntent().getIntExtra("attestation",1);
        from=getIntent().getIntExtra("from",1);
        productid=getIntent().getStringExtra("productid");
        orderAmount=getIntent().getStringExtra("orderAmount");
        userRedPacketIds=getIntent().getStringExtra("respacketId");
        amount=getIntent().getStringExtra("amount");
        if(from!=1){
            // orderAmount is taken as cents, so "12345" becomes the hint 123.45; the intent must
            // carry a numeric orderAmount whenever from is not 1.
            double lo=Double.parseDouble(orderAmount)/100;
           prechargeEt.setHint(lo+"");
        }
        // Replaced with an empty string so the URL gets "userRedPacketIds=" instead of the text
        // "null".
        if(userRedPacketIds==null){
            userRedPacketIds="";
        }

        initListener();
        requestBankCardList();
        requestPhone();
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
                // The phone is stored only when ResultCheckUtil.check accepts the base result and
                // the body is present.
                if (ResultCheckUtil.check(PreRechargeActivity.this, baseResult)) {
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

                // Replaces the list with the response and stores the bank change flag, with no
                // ResultCheckUtil check; initView then redraws the card row.
                userBankVOs = result.getUserBankVOs();
                userChangeBankStatus = result.getUserChangeBankStatus();
                initView();
            }
        };
        HttpUtil.post(this, map, bankCardListHttpInterface);
    }

    private void initView() {


        // Only the first card is displayed; an empty list hides the logo and shows a not-bound
        // message instead.
        if (userBankVOs.size() != 0) {

            String number = userBankVOs.get(0).getBankNumber();
            // Keeps the last four characters, e.g. "6222000011112222" gives "2222"; the number
            // needs at least four characters.
            String bankNumber = number.substring(number.length() - 4, number.length());
            String openBankName = userBankVOs.get(0).getOpenBankName();
            Tv.setText(openBankName);
            bankcardweihao.setText("尾号" + bankNumber);
            banklogo.setBackgroundResource(SettingBankLog.bankLog(userBankVOs.get(0).getBankName()));
        } else {
            banklogo.setVisibility(View.INVISIBLE);
            bankcardweihao.setText("还未绑定过");
        }
    }

    /**
     * @function : 设置监听
     */
    private void initListener() {
        titleBarRecharge.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreRechargeActivity.this.finish();
            }
        });

        prechargeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargesure();
            }
        });

    }

    /**
     * Filled by the card list callback; index 0 is the card shown.
     */
    List<BankList.UserBankVOsBean> userBankVOs = new ArrayList<>();

    /**
     * @function : 确认充值
     */
    public void rechargesure() {

        // Checks run in order: the bank change flag, then attestation, then the amount format.
        if (!userChangeBankStatus) {

       String recharge=prechargeEt.getText().toString().trim();
      String hint=prechargeEt.getHint().toString().trim();

        if(attestation==0){
            showAlertDialog();
        }else{
        // A lone "." is excluded because Double.parseDouble would throw on it.
        if(!TextUtils.isEmpty(recharge) && !recharge.equals(".")){
        // Amounts below 5 yuan are refused.
        if(!(Double.parseDouble(recharge)<5)) {
            // The number of digits after the point is length - 1 - indexOf("."), e.g. "12.34"
            // gives 5 - 1 - 2 = 2; a trailing point such as "12." gives 0 and reaches the format
            // toast.
            if (recharge.contains(".") && recharge.length() - 1 - recharge.indexOf(".") <= 2) {
                String money;
                if (recharge.length() - 1 - recharge.indexOf(".") == 1) {
                    // One decimal digit is padded to cents, e.g. "12.5" becomes "12" + "5" + "0" =
                    // "1250".
                    money = recharge.substring(0, recharge.indexOf(".")) + recharge.substring(recharge.indexOf(".") + 1, recharge.length()) + 0;
                    intenttowebactivity(money);
                } else if (recharge.length() - 1 - recharge.indexOf(".") == 2) {
                    // Two decimal digits just drop the point, e.g. "12.34" becomes "1234".
                    money = recharge.substring(0, recharge.indexOf(".")) + recharge.substring(recharge.indexOf(".") + 1, recharge.length());
                    intenttowebactivity(money);
                } else {
                    Toast.makeText(PreRechargeActivity.this, "请按正确规范输入充值金额", Toast.LENGTH_LONG).show();
                }
            } else if (recharge.contains(".") && recharge.length() - 1 - recharge.indexOf(".") > 2) {
                Toast.makeText(PreRechargeActivity.this, "请按正确规范输入充值金额", Toast.LENGTH_LONG).show();
            } else {
                // A whole number gets two zeros appended, e.g. "20" becomes "2000" cents.
                String money = recharge + "00";
                intenttowebactivity(money);
            }
        }else{
            Toast.makeText(PreRechargeActivity.this, "单笔充值金额不得低于5元", Toast.LENGTH_LONG).show(); }

        }else{
        Toast.makeText(PreRechargeActivity.this, "请输入充值金额", Toast.LENGTH_LONG).show();
        }

      }
        } else {
            Toast.makeText(PreRechargeActivity.this, "银行卡正在更换中", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * @function : 弹出未实名窗口
     */
    private void showAlertDialog() {
        // The confirm button opens BindCardActivity; cancel only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示:");
        builder.setMessage("您还未进行过实名认证,是否前去认证?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setClass(PreRechargeActivity.this, BindCardActivity.class);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * @function : 跳转网页界面, 进行充值
     */
    private void intenttowebactivity(String money) {

        String model = Build.BRAND;
        // Both branches use the same base and add mobile as it currently stands. The non-1 branch
        // sends the "amount" extra, not orderAmount, as the orderAmount parameter.
        if (from == 1) {
            Intent intent = new Intent(PreRechargeActivity.this, WebActivity.class);
            intent.putExtra("url", Config.onServer("http://api-app.finance.example/api") + "/recharge" + "?interfaceType=3&" + "amount=" + money + "&" + "mobile=" + mobile);
            startActivity(intent);
        } else {
            Intent intent = new Intent(PreRechargeActivity.this, WebActivity.class);
            intent.putExtra("url", Config.onServer("http://api-app.finance.example/api") + "/recharge" + "?interfaceType=3&" + "amount=" + money + "&" + "mobile=" + mobile
                    + "&productId=" + productid + "&orderAmount=" + amount + "&userRedPacketIds=" + userRedPacketIds);
            startActivity(intent);
        }

        // With a product id present, AppManager is also asked to close its top activity before
        // this one finishes.
        if(!TextUtils.isEmpty(productid)) {
            AppManager.getInstance().killTopActivity();
        }
        PreRechargeActivity.this.finish();
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        checkWhetherBind();
    }

    private void checkWhetherBind() {
        HttpParam map = new HttpParam();
        // userId and token are added only for a logged-in user; otherwise an empty parameter map
        // is posted.
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {

                // attestation is updated from any non-null body without a ResultCheckUtil check.
                if (result != null) {
                    attestation=result.getUserVO().getAttestation();
                }


            }
        };
        HttpUtil.post(this, map, accountinfo);
    }
}
