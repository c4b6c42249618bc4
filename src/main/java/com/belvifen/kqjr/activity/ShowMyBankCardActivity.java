/*
 * Shows the user's bound bank card and offers contact with customer service. onCreate binds views,
 * attaches listeners, then requests the card list for UserUtil.getLoginedUserId(). The response
 * replaces userBankVOs, and initView fills the name, number text and bank logo from the first
 * entry only. Tapping the contact text opens a full-screen popup whose three buttons are routed to
 * this activity's onClick. That method starts an in-app chat through KFAPIs, starts a phone-call
 * intent, or dismisses the popup.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltetro.lib.interfaces.KFAPIs;
import com.zaltetro.lib.interfaces.KFCallBack;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.BankList;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.BankCardListHttpInterface;
import com.belvifen.kqjr.utils.BankCardReplace;
import com.belvifen.kqjr.utils.SettingBankLog;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 显示绑定银行卡信息Activity
 */
public class ShowMyBankCardActivity extends BaseActivity {
    @BindView(R.id.bankimag)
    ImageView bankimag;
    @BindView(R.id.bankname)
    TextView bankname;
    @BindView(R.id.bankcardnumber)
    TextView bankcardnumber;
    @BindView(R.id.lianxikefu)
    TextView lianxikefu;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    private PopupWindow mPopWindow;
    /**
     * Starts empty, so initView does nothing before a response arrives; the response assigns a new
     * list rather than adding to this one.
     */
    List<BankList.UserBankVOsBean> userBankVOs=new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showmybankcard);
        ButterKnife.bind(this);
        initListener();
        requestBankCardList();
    }
    private void initView() {
        // With no cards the views keep whatever the layout defines; with several cards, only index
        // 0 is shown.
        if ( userBankVOs.size()!=0){
            bankname.setText(userBankVOs.get(0).getBankName());
            // The card number is passed through BankCardReplace.getStarString with 4 and 4 before
            // being displayed, rather than shown as received.
            bankcardnumber.setText(BankCardReplace.getStarString(userBankVOs.get(0).getBankNumber(),4,4));
            // The int from SettingBankLog.bankLog for this bank name is used as a resource id and
            // set as the image's background, not its source.
            bankimag.setBackgroundResource(SettingBankLog.bankLog(userBankVOs.get(0).getBankName()));
        }
    }
    private void requestBankCardList() {
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        BankCardListHttpInterface bankCardListHttpInterface = new BankCardListHttpInterface(){
            // onError is empty, so a failed request leaves the card views at their layout state
            // and shows no message.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
            @Override
            public void onResponse(BaseResultBody baseResult, BankList result, int id) {
                userBankVOs = result.getUserBankVOs();
               initView();


            }
        };
        HttpUtil.post(this, map, bankCardListHttpInterface);
    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lianxikefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
    }

    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_lianxikefu, null);
        // A new popup is created on every tap and stored in mPopWindow, which the cancel branch of
        // onClick dismisses; the final true makes it focusable.
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        Button zaixiankefu = (Button) contentView.findViewById(R.id.zaixiankefu);
        Button kefurexian = (Button) contentView.findViewById(R.id.kefurexian);
        Button cancel = (Button) contentView.findViewById(R.id.cancel);
        mPopWindow.setContentView(contentView);
        // 设置按钮的点击事件
        zaixiankefu.setOnClickListener(this);
        kefurexian.setOnClickListener(this);
        cancel.setOnClickListener(this);
        View rootview = LayoutInflater.from(this).inflate(R.layout.fragment_root3_more, null);
        // PopupWindow在底部显示
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Receives clicks from the popup's buttons because they were given this activity as their
     * listener. Since this class declares no interface itself, View.OnClickListener comes through
     * BaseActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zaixiankefu:
                startKefuChart();
                break;
            case R.id.kefurexian:
                Intent in2 = new Intent();
                // The CALL action places the call directly instead of opening the dialer, which
                // requires the phone-call permission at run time.
                in2.setAction("android.intent.action.CALL");
                in2.setData(Uri.parse("tel:4000000000"));
                startActivity(in2);
                break;
            case R.id.cancel:
                // mPopWindow holds the popup from the most recent showPopupWindow call; this
                // branch is reachable only from that popup's cancel button.
                mPopWindow.dismiss();
                break;
            default:
                break;
        }
    }

    private void startKefuChart() {
        // Opens the chat with the given workgroup and display name. Returning true from
        // useTopRightBtnDefaultAction and false from userSelfFaqAction are the answers this
        // activity gives the library. The other hooks only log, plus a toast for the top-right
        // button.
        KFAPIs.startChat(ShowMyBankCardActivity.this, "YOUR_KEFU_WORKGROUP", "客服小秘书", null, false, 0, null, null, false, false, new KFCallBack() {
            @Override
            public Boolean useTopRightBtnDefaultAction() {
                return true;
            }

            @Override
            public void OnChatActivityTopRightButtonClicked() {
                Log.d("KFMainActivity", "右上角回调接口调用");
                Toast.makeText(ShowMyBankCardActivity.this, "右上角回调接口调用", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnECGoodsImageViewClicked(String imageViewURL) {
                Log.d("KFMainActivity", "OnECGoodsImageViewClicked");
            }

            @Override
            public void OnECGoodsTitleDetailClicked(String titleDetailString) {
                Log.d("KFMainActivity", "OnECGoodsIntroductionClicked");
            }

            @Override
            public void OnECGoodsPriceClicked(String priceString) {
                Log.d("KFMainActivity", "OnECGoodsPriceClicked");
            }

            @Override
            public void OnEcGoodsInfoClicked(String callbackId) {

            }

            @Override
            public Boolean userSelfFaqAction() {
                return false;
            }

            @Override
            public void OnFaqButtonClicked() {
                Log.d("KFMainActivity", "OnFaqButtonClicked");
            }


        });
    }
}
