/*
 * Shows the logged-in user's bound bank card with the name and ID number masked, and offers a
 * customer-service popup. Each time the screen resumes it sends two separate posts through
 * HttpUtil. The account-info reply fills the name and ID number views. The bank-list reply fills
 * the card name, masked number, card background and change-card button. The two replies write to
 * different views, so the order they arrive in does not matter. The popup's buttons are routed to
 * this activity's onClick, which starts an in-app chat, places a phone call or closes the popup.
 */
package com.belvifen.kqjr.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.BankCardListHttpInterface;
import com.belvifen.kqjr.utils.BankCardReplace;
import com.belvifen.kqjr.utils.SettingBankLog;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BankCardBindedActivity extends BaseActivity {

    /**
     * Holds the popup built most recently. Every tap on the contact icon creates a new window, and
     * the cancel branch of onClick dismisses only the one stored here.
     */
    private PopupWindow mPopWindow;

    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_lianxikefu, null);
        // Both dimensions are MATCH_PARENT, so the window covers the screen. The final true makes
        // it focusable, so it takes key and touch input ahead of the activity.
        mPopWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);

        Button zaixiankefu = (Button) contentView.findViewById(R.id.zaixiankefu);
        Button kefurexian = (Button) contentView.findViewById(R.id.kefurexian);
        Button cancel = (Button) contentView.findViewById(R.id.cancel);

        mPopWindow.setContentView(contentView);

        // All three buttons use the activity itself as their listener, so their clicks are handled
        // by the switch in onClick below.
        zaixiankefu.setOnClickListener(this);
        kefurexian.setOnClickListener(this);
        cancel.setOnClickListener(this);

        View rootview = LayoutInflater.from(this)
                .inflate(R.layout.fragment_root3_more, null);

        // Gravity.BOTTOM with zero x and y offsets pins the full-size window to the bottom edge.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        // Only the three popup button ids are handled. Any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.zaixiankefu://在线客服
                startKefuChart();
                break;
            case R.id.kefurexian://客服热线
                //直接拨打客服电话
                Intent callIntent = new Intent();
                // ACTION_CALL dials straight away instead of opening the dialer, so Android
                // requires the call-phone permission. Without it, startActivity throws a
                // SecurityException.
                callIntent.setAction(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + "4000000000"));
                startActivity(callIntent);
                break;
            case R.id.cancel:
                // Only this branch closes the popup. Choosing chat or call leaves it open behind
                // the screen that gets launched.
                mPopWindow.dismiss();
                break;
        }
    }

    /**
     * Opens the KFAPIs chat screen with fixed arguments. The callback returns true to keep the
     * library's default top-right button action and false to decline its own FAQ handling. The
     * remaining hooks only log or show a toast.
     */
    private void startKefuChart() {
        KFAPIs.startChat(this, "xinrencaifu", "客服小秘书", null, false, 0, null, null, false, false, new KFCallBack() {
            @Override
            public Boolean useTopRightBtnDefaultAction() {
                return true;
            }

            @Override
            public void OnChatActivityTopRightButtonClicked() {
                Log.d("KFMainActivity", "右上角回调接口调用");

                Toast.makeText(BankCardBindedActivity.this, "右上角回调接口调用", Toast.LENGTH_SHORT).show();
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

    //获取银行列表
    List<BankList.UserBankVOsBean> userBankVOs = new ArrayList<>();
    /**
     * True while the server reports a card change in progress. This flag and the userBankVOs list
     * above are replaced together by each bank-list reply. The list starts empty, so initView has
     * nothing to draw before the first reply.
     */
    private boolean userChangeBankStatus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcardbinded);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because initListener dereferences the bound fields
        // tv_choose_card, titleBar and lianxikefu.
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Placed in onResume rather than onCreate so that coming back from another screen
        // refreshes both the identity data and the card data. The two requests are not ordered
        // against each other.
        request();
        requestBankCardList();
    }

    private void requestBankCardList() {
        HttpParam map = new HttpParam();
        // Only userId is sent here. The account-info request in request() also sends access_token.
        map.put("userId", UserUtil.getLoginedUserId());

        BankCardListHttpInterface httpInterface = new BankCardListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, BankList result, int id) {
                // Both values are stored in fields before initView runs, because initView reads
                // them from the fields.
                userChangeBankStatus = result.getUserChangeBankStatus();
                userBankVOs = result.getUserBankVOs();
                initView();
            }
        };
        HttpUtil.post(this, map, httpInterface);

    }

    /**
     * Shows only the first card in the list. An empty list leaves all card views exactly as they
     * were.
     */
    private void initView() {

        if (userBankVOs.size() != 0) {
            bankname.setText(userBankVOs.get(0).getBankName());
            bankcardnumber.setText(BankCardReplace.getStarString(userBankVOs.get(0).getBankNumber(), 4, 4));
            rlyBank.setBackgroundResource(SettingBankLog.bankBg(userBankVOs.get(0).getBankName()));

            // While a change is pending, the label changes, the arrow icon is removed and the view
            // is disabled, so the click listener set in initListener stops firing.
            if (userChangeBankStatus) {
                tv_choose_card.setText("银行卡更换中");
                tv_choose_card.setCompoundDrawables(null, null, null, null);
                tv_choose_card.setEnabled(false);
            } else {
                tv_choose_card.setText("更换银行卡");
                Drawable img = getResources().getDrawable(R.mipmap.forward);
                // setCompoundDrawables draws using the bounds already on the drawable. Without
                // setBounds the arrow would have zero size and would not show.
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                tv_choose_card.setCompoundDrawables(null, null, img, null);
            }
        }
    }

    /**
     * ButterKnife.bind in onCreate fills these fields through BankCardBindedActivity_ViewBinding,
     * which assigns them directly. For that reason they cannot be private.
     */
    @BindView(R.id.bankname)
    TextView bankname;
    @BindView(R.id.bankcardnumber)
    TextView bankcardnumber;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.idnumber)
    TextView idnumber;
    @BindView(R.id.lianxikefu)
    ImageView lianxikefu;
    @BindView(R.id.tv_choose_card)
    TextView tv_choose_card;
    @BindView(R.id.rly_bank)
    AutoRelativeLayout rlyBank;

    private void request() {
        HttpParam map = new HttpParam();

        // Credentials are added only when a logged-in user exists. Otherwise the post goes out
        // with empty parameters.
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
                if (result != null) {
                    setName(result.getUserVO().getRealname());
                    idnumber.setText(BankCardReplace.getStarString(result.getUserVO().getIdentification(), 4, 4));
                }
            }
        };
        HttpUtil.post(this, map, accountinfo);
    }

    /**
     * A two-character name keeps its first character and replaces the second, so "AB" becomes
     * "A*". Any other length is passed to BankCardReplace.getStarString with 1 and 1.
     */
    private void setName(String realname) {
        if (realname.length() == 2) {
            StringBuilder sb = new StringBuilder(realname);
            sb.replace(1, 2, "*");
            name.setText(sb.toString());
        } else {
            name.setText(BankCardReplace.getStarString(realname, 1, 1));
        }
    }

    private void initListener() {
        tv_choose_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BankCardBindedActivity.this, UpdateBankCardActivity.class));
                // Finishing here means that leaving the update screen does not return to this one.
                finish();
            }
        });
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        lianxikefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow();
            }
        });
    }
}
