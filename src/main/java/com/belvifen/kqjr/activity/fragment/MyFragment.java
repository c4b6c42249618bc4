/*
 * Shows the signed-in user's account page. onResume, the pull-to-refresh gesture and
 * fragmentSelected all go through requestMyAssetsIfLogin, which either opens the login screen or
 * posts the account-info request. Its response fills userVO, the cached income strings, the
 * balances and the labels. The shared click listener later reads those fields to decide which
 * screen to open. Withdrawal and recharge first post an authorization check, and a verification
 * popup appears at most once per fragment instance, only while the page is visible and the user's
 * attestation is 0.
 */
package com.belvifen.kqjr.activity.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.AbsFragment;
import com.zaltetro.lib.interfaces.KFAPIs;
import com.zaltetro.lib.interfaces.KFCallBack;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.AssetDetailsActivity;
import com.belvifen.kqjr.activity.BankCardBindedActivity;
import com.belvifen.kqjr.activity.BindCardActivity;
import com.belvifen.kqjr.activity.CouponListTypeActivity;
import com.belvifen.kqjr.activity.EarningsDetailsActivity;
import com.belvifen.kqjr.activity.LoginActivity;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.MessageActivity;
import com.belvifen.kqjr.activity.MoreActivity;
import com.belvifen.kqjr.activity.MyInvestmentActivity;
import com.belvifen.kqjr.activity.MyPurseActivity;
import com.belvifen.kqjr.activity.PreRechargeActivity;
import com.belvifen.kqjr.activity.PreWithdrawlActivity;
import com.belvifen.kqjr.activity.ShowMyBankCardActivity;
import com.belvifen.kqjr.activity.ShowMyBankCardOfUnbindedActivity;
import com.belvifen.kqjr.activity.TradeDetailActivity;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.AuthorizedBean;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.AuthorizedHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;

import okhttp3.Call;

/**
 * fragmentSelected is the MainActivity listener callback, and it reloads the account data the same
 * way onResume does.
 */
public class MyFragment extends AbsFragment implements MainActivity.FragmentSelectedListener {

    @BindView(R.id.re_investmentrecords)
    AutoRelativeLayout re_investmentrecords;
    @BindView(R.id.zuorishouyi)
    TextView zuorishouyi;
    @BindView(R.id.propertytotal)
    LinearLayout propertytotal;
    @BindView(R.id.yesterday_earnings)
    AutoLinearLayout yesterdayEarnings;
    @BindView(R.id.textView_total_assets)
    TextView textViewTotalAssets;
    @BindView(R.id.purseremain)
    TextView purseremain;
    @BindView(R.id.tv_renzhen_status)
    TextView tvRenzhenStatus;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.tv_zaitouzij)
    TextView tv_zaitouzij;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.re_tradedetail)
    AutoLinearLayout reTradedetail;
    @BindView(R.id.re_myreward)
    AutoRelativeLayout re_myreward;
    @BindView(R.id.lly_qianbao)
    AutoLinearLayout llyQianbao;

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.lly_identification)
    AutoLinearLayout llyIdentification;
    @BindView(R.id.lly_more)
    AutoLinearLayout llyMore;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lly_helpcenter)
    AutoLinearLayout lly_helpcenter;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    /**
     * Bound through the autolayout library's R id rather than the app's own; this view serves only
     * as the anchor for the verification popup.
     */
    @BindView(com.zhy.autolayout.R.id.scrollView)
    ScrollView scrollView;

    /**
     * Stays null until the first account-info response arrives; most click cases check it and show
     * a re-login toast while it is null.
     */
    UserVOAndpPropetryVO.UserVOBean userVO;
    /**
     * These three strings are set only in requestMyAssetsApi's response as two-decimal amounts,
     * and they stay null until then, so EarningsDetailsActivity may receive null extras.
     */
    private String accumulationProfit;
    private String todayIncome;
    private String yesterdayIncome;
    /**
     * Raw getPoolAmount value with no division by 100, passed unchanged as canUseAmount to
     * PreWithdrawlActivity.
     */
    private int yue;
    private int remainingWithdrawals;
    /**
     * Mirrors the visible hint and gates the popup in invateView, so a response that arrives while
     * the tab is hidden shows no popup.
     */
    protected boolean isVisible;
    /**
     * Cleared only when the popup is actually shown, which limits it to one showing per fragment
     * instance.
     */
    protected boolean first=true;
    /**
     * Copied from the last response and sent to MoreActivity as "code"; it stays 0 until data
     * loads.
     */
    private int attestation=0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_root2_my1, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Blanks the amounts before reloading, so old values are not shown while the new request
        // is pending.
        initView();
        requestMyAssetsIfLogin();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After super runs, getUserVisibleHint returns the value that was just passed in.
        if (getUserVisibleHint()) {
            isVisible=true;
        } else {
            isVisible=false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView also runs here, so the amount labels are blank from the first layout onward.
        initView();
        initListener();
    }

    private void initView() {
        purseremain.setText("");
        zuorishouyi.setText("");
        textViewTotalAssets.setText("");
    }

    private void initListener() {

        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startKefuChart();
            }
        });
        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MessageActivity.class));

            }
        });
        tvTixian.setOnClickListener(limitClickOnClickListener);
        tvChongzhi.setOnClickListener(limitClickOnClickListener);
        re_investmentrecords.setOnClickListener(limitClickOnClickListener);
        llyQianbao.setOnClickListener(limitClickOnClickListener);
        llyMore.setOnClickListener(limitClickOnClickListener);
        llyIdentification.setOnClickListener(limitClickOnClickListener);
        reTradedetail.setOnClickListener(limitClickOnClickListener);
        re_myreward.setOnClickListener(limitClickOnClickListener);
        yesterdayEarnings.setOnClickListener(limitClickOnClickListener);
        propertytotal.setOnClickListener(limitClickOnClickListener);
        lly_helpcenter.setOnClickListener(limitClickOnClickListener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestMyAssetsIfLogin();
                // Stops the spinner immediately instead of waiting for the HTTP response, which
                // arrives later through the callback.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void fragmentSelected() {
        requestMyAssetsIfLogin();
    }

    //检测3Tab是否登陆，未登陆则弹出登陆页面
    public void requestMyAssetsIfLogin() {
        // The cast assumes the host is MainActivity. A logged-out user on any other tab falls to
        // the else branch, where the request goes out without user parameters.
        if (!UserUtil.isLogined() && ((MainActivity) getActivity()).getIndex() == 3) {
            getActivity().startActivity(new Intent(getContext(), LoginActivity.class) );
        } else {
            requestMyAssetsApi();
        }
    }
    LimitOnClickListener limitClickOnClickListener = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            // Every view registered with this listener, including the two popup buttons, is routed
            // here by its id.
            switch (v.getId()) {
                case R.id.re_tradedetail://交易明细
                    startActivity(new Intent(getContext(), TradeDetailActivity.class));
                    break;
                case R.id.propertytotal://总资产

                    startActivity(new Intent(getContext(), AssetDetailsActivity.class));
                    break;
                case R.id.yesterday_earnings://跳转昨日收益明细

                    Intent intent1 = new Intent(getContext(), EarningsDetailsActivity.class);
                    // These values come from the last response; before any response they are null.
                    intent1.putExtra("leijishouyui", accumulationProfit);
                    intent1.putExtra("dangrishouyi", todayIncome);
                    intent1.putExtra("zuorishouyi", yesterdayIncome);
                    startActivity(intent1);

                    break;
                case R.id.lly_qianbao://钱包
                    startActivity(new Intent(getContext(), MyPurseActivity.class));
                    break;
                case R.id.tv_tixian://提现

                    // Attestation 0 sends the user to card binding first. Otherwise
                    // PostAuthorized(0) checks authorization before withdrawal.
                    if (userVO != null) {
                        if (userVO.getAttestation() == 0) {
                            startActivity(new Intent(getActivity(), BindCardActivity.class));

                        } else {
                            PostAuthorized(0);
                        }
                    } else {
                        Toast.makeText(getActivity(), "登录信息有误,请退出后重新登陆!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.tv_chongzhi://充值

                    if (userVO != null) {
                        if (userVO.getAttestation() == 0) {
                            startActivity(new Intent(getActivity(), BindCardActivity.class));

                        } else {

                            // Any position other than 0 takes the recharge branch in
                            // PostAuthorized.
                            PostAuthorized(1);
                        }
                    }
                    else {
                        Toast.makeText(getActivity(), "登录信息有误,请退出后重新登陆!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.re_investmentrecords://在投记录
                    if (userVO != null) {
                        startActivity(new Intent(getContext(), MyInvestmentActivity.class));

                    } else {
                        Toast.makeText(getActivity(), "登录信息有误,请退出后重新登陆!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.re_myreward://我的奖励
                    if (userVO != null) {
                        Intent in=new Intent(new Intent(getContext(), CouponListTypeActivity.class));
                        startActivity(in);

                    } else {
                        Toast.makeText(getActivity(), "登录信息有误,请退出后重新登陆!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.lly_identification://身份认证
                    if (userVO != null) {
                        if (userVO.getAttestation() == 0) {
                            startActivity(new Intent(getActivity(), BindCardActivity.class));
                        } else {

                            startActivity(new Intent(getContext(), BankCardBindedActivity.class));
                        }
                    } else {
                        Toast.makeText(getActivity(), "登录信息有误,请退出后重新登陆!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.lly_more://更多按钮

                    if (UserUtil.isLogined()) {
                        // The attestation field is passed even when it is still 0 because no
                        // response has come back yet.
                        startActivity(new Intent(getContext(), MoreActivity.class).putExtra("code",attestation));
                    } else
                        Toast.makeText(getActivity(), "您未登录,请先登录", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.re_bankcard://查看我的银行卡
                    if (userVO != null) {
                        if (userVO.getAttestation() == 0) {
                            startActivity(new Intent(getContext(), ShowMyBankCardOfUnbindedActivity.class));
                        } else {

                            startActivity(new Intent(getContext(), ShowMyBankCardActivity.class));
                        }
                    } else {
                        Toast.makeText(getActivity(), "登录信息有误,请退出后重新登陆!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.lly_helpcenter://帮助中心
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    // The help page address is passed through Config.onServer before WebActivity
                    // loads it.
                    intent.putExtra("url", Config.onServer("http://static.service.example/help/help.html"));
                    startActivity(intent);
                    break;
                case R.id.wait://等一等
                    // The wait and renzheng views exist only inside the popup, and showPopupWindow
                    // assigns mPopWindow before it creates them.
                    mPopWindow.dismiss();
                    break;
                case R.id.renzheng://做认证
                    startActivity(new Intent(getContext(), BindCardActivity.class));
                    mPopWindow.dismiss();
                    break;
            }


        }
    };
    private PopupWindow mPopWindow;
    /**
     * Posts an authorization query using the user's phone, so userVO must be non-null; every
     * caller checks this first. Position 0 means withdrawal, and any other value means recharge.
     */
    private void PostAuthorized(final int position){
        HttpParam map = new HttpParam();
        map.put("interfaceType", "9");
        map.put("mobile", userVO.getPhone());
        AuthorizedHttpInterface authorized = new AuthorizedHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A null context means the fragment is detached, so the method returns before
                // building a Toast.
                if (getContext() == null) return;
                Toast.makeText(getActivity(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, AuthorizedBean result, int id) {
                // Nothing happens unless ResultCheckUtil accepts the base result. Then a result
                // code of 1 continues, and any other non-null result shows the server message.
                if (ResultCheckUtil.check(getActivity(), baseResult)) {
                    if (result != null&&result.code==1) {

                        if(position==0){
                            // An isAuthorized of "1" opens withdrawal with the balance and
                            // remaining count, and "2" asks the user to authorize; any other value
                            // does nothing.
                            if(result.getIsAuthorized().equals("1")){
                                Intent intent = new Intent(getContext(), PreWithdrawlActivity.class);
                                intent.putExtra("canUseAmount", yue);
                                intent.putExtra("remainingWithdrawals", remainingWithdrawals);
                                startActivity(intent);
                            }else if(result.getIsAuthorized().equals("2")){

                                showAlertDialogA();
                            }
                        }else {
                            // Recharge ignores isAuthorized and needs only a successful code-1
                            // reply.
                            Intent i = new Intent(getContext(), PreRechargeActivity.class);
                            i.putExtra("attestation", userVO.getAttestation());
                            startActivity(i);
                        }
                    } else if (result != null) {
                        Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

        };
        HttpUtil.post(getActivity(), map, authorized);
    }
    private void requestMyAssetsApi() {

        HttpParam map = new HttpParam();
        // User id, token and channel are added only when a user is logged in; otherwise the
        // request is posted with an empty parameter map.
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
            map.put("channelCode", "yingyongbao");
        }
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {


            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {

                // Amounts arrive as integers in hundredths; for example, 12345 / 100.00 formatted
                // with "0.00" gives "123.45".
                DecimalFormat df = new DecimalFormat("0.00");
                if (result != null) {
                    // invateView runs first and sets userVO, so the click handlers see the new
                    // user as soon as this callback returns.
                    invateView(result);
                    accumulationProfit = String.valueOf(df.format(result.getPropertyVO().getAccumulationProfit() / 100.00));
                    todayIncome = String.valueOf(df.format(result.getTodayIncome() / 100.00));
                    yesterdayIncome = String.valueOf(df.format(result.getYesterDayIncome() / 100.00));
                    // Kept raw, unlike the formatted strings above, because PreWithdrawlActivity
                    // receives it as an int.
                    yue=result.getPropertyVO().getPoolAmount();
                    remainingWithdrawals=result.getUserVO().getRemainingWithdrawals();
                }
            }

        };
        HttpUtil.post(getActivity(), map, accountinfo);

    }
    private void showAlertDialogA() {

        String s = Build.BRAND;
        //dialog参数设置
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());  //先得到构造器
        builder.setTitle("温馨提示:"); //设置标题
        builder.setMessage("您尚未进行相应的授权,是否现在前去授权?"); //设置内容
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // The phone number is appended after Config.onServer has processed the base
                // address, followed by the busiTp parameter; userVO is read when the button is
                // pressed.
                intent.putExtra("url", Config.onServer("https://api.service.example/api/user/config?interfaceType=9&mobile=") + userVO.getPhone() + "&busiTp=2");
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Refreshes userVO and the labels from a response, and shows the verification popup when the
     * page is visible, this is the first showing and attestation is 0. For example, a totalAmount
     * of 500000 displays as "5000.00".
     */
    private void invateView(UserVOAndpPropetryVO result) {
        userVO = result.getUserVO();
        if(isVisible){
            if(first){
                if(userVO.getAttestation()==0){
                    first=false;
                    showPopupWindow();
                }
            }
        }
        // Attestation 0 is the only value shown as unverified; any other value shows as verified.
        if (userVO.getAttestation() == 0) {
            tvRenzhenStatus.setText("请先实名认证");
        } else {
            tvRenzhenStatus.setText("已认证");
        }
        DecimalFormat df = new DecimalFormat("0.00");
        textViewTotalAssets.setText(String.valueOf(df.format(result.getPropertyVO().getTotalAmount()/100.00)));

        purseremain.setText(String.valueOf(df.format(result.getPropertyVO().getPoolAmount()/100.00)));



        // For example, a getRedPacketNum of 3 displays "(卡券-3张)".
        tvCoupon.setText("(卡券-"+result.getRedPacketNum()+"张)");
        zuorishouyi.setText(String.valueOf(df.format(result.getYesterDayIncome()/100.00)));
        attestation=result.getUserVO().getAttestation();
        // The frozen pool amount uses the same cents-to-yuan formatting, with the currency unit
        // appended.
        tv_zaitouzij.setText (String.valueOf(df.format(result.getPropertyVO().getPoolFreeze()/100.00))+"元");
    }
    private void showPopupWindow(){
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_myfragment, null);
        //处理popWindow 显示内容
        //创建并显示popWindow
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView wait=(TextView) contentView.findViewById(R.id.wait);
        TextView renzheng=(TextView) contentView.findViewById(R.id.renzheng);
        wait.setOnClickListener(limitClickOnClickListener);
        renzheng.setOnClickListener(limitClickOnClickListener);
        mPopWindow.setContentView(contentView);

        // Centred on the window that holds scrollView; the offsets of 0 leave it exactly centred.
        mPopWindow.showAtLocation(scrollView, Gravity.CENTER, 0, 0 );

    }

    //启动客服聊天界面
    private void startKefuChart() {

        // Opens the chat screen from the customer-service library with the given workgroup and
        // title. The KFCallBack object answers the library's hooks, and most hooks here only log.
        KFAPIs.startChat(getActivity(), "YOUR_KEFU_WORKGROUP", "客服小秘书",
                null,
                false,
                0,
                null,
                null,
                false
                , false,
                new KFCallBack() {

                    //点击右上角按钮回调

                    public Boolean useTopRightBtnDefaultAction() {

                        // Along with false from userSelfFaqAction, this is one of the only two
                        // values this fragment returns to the chat library.
                        return true;
                    }

                    public void OnChatActivityTopRightButtonClicked() {

                        Log.d("KFMainActivity", "右上角回调接口调用");
                        // Logs the press and also shows it as a Toast on the host activity.
                        Toast.makeText(getActivity(), "右上角回调接口调用", Toast.LENGTH_SHORT).show();
                        // 响应右上角按钮被点击事件, 开发者自定义响应

                    }

                    public void OnECGoodsImageViewClicked(String imageViewURL) {
                        //商品图片点击后的响应,可以在此自定义对应响应.
                        Log.d("KFMainActivity", "OnECGoodsImageViewClicked");
                    }

                    public void OnECGoodsTitleDetailClicked(String titleDetailString) {
                        //商品标题点击后的响应,可以在此自定义对应响应.
                        Log.d("KFMainActivity", "OnECGoodsIntroductionClicked");
                    }

                    public void OnECGoodsPriceClicked(String priceString) {
                        //商品价格点击后的响应,可以在此自定义对应响应.
                        Log.d("KFMainActivity", "OnECGoodsPriceClicked");
                    }

                    // Left empty, so clicks on goods info have no effect here.
                    public void OnEcGoodsInfoClicked(String callbackId) {

                    }

                    public Boolean userSelfFaqAction() {
                        return false;
                    }

                    public void OnFaqButtonClicked() {
                        Log.d("KFMainActivity", "OnFaqButtonClicked");
                    }

                });


    }


}
