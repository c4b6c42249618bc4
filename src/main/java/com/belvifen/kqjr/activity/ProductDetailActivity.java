/*
 * Shows one investment product's details and lets the user start a purchase. onCreate reads the
 * launch mode, product id and product JSON from the intent, styles the buy button by mode, wires
 * the listeners and fills the views from the intent's ProductVO. onResume then fetches fresh
 * product data and the user's account info. The product fetch replaces the shared productVO and
 * renders it again, and pull-to-refresh repeats that fetch. The account fetch stores userVO, which
 * the buy click checks to send the user to login, to real-name verification, to an error toast or
 * on to entering an amount.
 */
package com.belvifen.kqjr.activity;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.fragment.ProjectDetailFragment;
import com.belvifen.kqjr.bean.EventBean;
import com.belvifen.kqjr.bean.ProductDetail;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.ProjectDetailsHttpInterface;
import com.belvifen.kqjr.utils.InfoSetHelper;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 产品详情页面，可以点击购买
 */

public class ProductDetailActivity extends BaseActivity {

    /**
     * Product id taken from the launch intent. Being static, it is shared by every instance and
     * holds whichever screen set it last; both H5 page URLs append it.
     */
    public static String product_id;
    /**
     * Status of the product last rendered, copied from productVO.status. Static like product_id.
     */
    public static int num = 0;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.textView_product_rate)
    TextView textViewProductRate;
    @BindView(R.id.deadline)
    TextView deadline;
    @BindView(R.id.starttime)
    TextView starttime;
    @BindView(R.id.payway)
    TextView payway;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.button_buy)
    Button buttonBuy;
    @BindView(R.id.intotal)
    TextView intotal;
    @BindView(R.id.xiangmuxiangqing)
    AutoRelativeLayout xiangmuxiangqing;
    @BindView(R.id.touzijilu)
    AutoRelativeLayout touzijilu;
    @BindView(R.id.zijinbaozhang)
    AutoRelativeLayout zijinbaozhang;
    @BindView(R.id.tv_start_name)
    TextView rengoukaishi;
    @BindView(R.id.tv_sheng_money)
    TextView tv_sheng_money;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.tv_hui_time)
    TextView tv_hui_time;
    @BindView(R.id.lly_body)
    LinearLayout lly_body;
    private FragmentManager manager;
    /**
     * Launch flag from the intent extra isshow, which defaults to true when absent.
     */
    private boolean isshow = true;
    /**
     * Launch mode from the intent extra type, defaulting to 2. initView reads it to decide whether
     * the buy button works or shows a finished state.
     */
    private int type;
    private FragmentTransaction transaction;

    /**
     * Listener for the buy button in launch mode 1. It forwards each click that
     * LimitOnClickListener passes on to the activity's onClick.
     */
    LimitOnClickListener click = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            ProductDetailActivity.this.onClick(v);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);

        type = getIntent().getIntExtra("type", 2);
        product_id = getIntent().getStringExtra("product_id");
        isshow = getIntent().getBooleanExtra("isshow", true);
        // initView needs type and isshow, and initData fills views bound above, so both must
        // follow ButterKnife.bind and the intent reads.
        initView();
        initTablayout();
        initListener();
        initData();
        // onResume runs right after onCreate and loads account info again, so a fresh launch sends
        // this request twice.
        requestAttestation();
    }

    /**
     * Fetches account info for the logged-in user and keeps its UserVO for the buy check in
     * onClick; when nobody is logged in, the request goes out without userId. An error or a null
     * result leaves userVO as it was, so it stays null until a successful reply arrives.
     */
    private void requestAttestation() {
        HttpParam map = new HttpParam();
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
        }
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                if (result != null) {
                    userVO = result.getUserVO();
                }
            }
        };
        HttpUtil.post(this, map, accountinfo);
    }


    /**
     * Product being shown. initData first reads it from the intent, and every successful
     * requestData reply replaces it.
     */
    ProductVO productVO;

    /**
     * Set only by the reply to requestAttestation. onClick treats null as bad login info.
     */
    UserVOAndpPropetryVO.UserVOBean userVO;

    /**
     * 将对象数据加载到View中
     *
     * @param item
     */
    private void invateDataToView(ProductVO item) {
        // Null input leaves every view untouched. Apart from the rate and name, the fields are
        // read from the productVO field, which every caller passes in as item.
        if (item != null) {
            InfoSetHelper.setText(textViewProductRate, ProductUtil.displayRateTwo(item.getRate()));
            num = productVO.status;
            titleBar.setTitleTxt(item.getName());
            // Html.fromHtml keeps the label in the default colour and draws the value after it in
            // #333333. The labels below use the same pattern.
            tv_project_name.setText(Html.fromHtml("项目名称： <font color='#333333'>" + item.getName() + "</font>"));
            if (num == -1 || num != 0) {
            }
            deadline.setText(productVO.getDeadline() + "天");
            // The amount is divided by 100 before the 元 suffix is appended; for example, a target
            // of 1000000 shows as 10000元.
            intotal.setText(productVO.getTargetAmount() / 100 + "元");
            DecimalFormat df = new DecimalFormat("0.00");
            Float f = (float) productVO.getCollectedAmount() / (float) productVO.getTargetAmount();
            // Interest time type 1 shows interest starting once the product is fully subscribed.
            // Any other value shows T+1 from the deal day.
            if (productVO.getInterestTimeType() == 1) {
                starttime.setText(Html.fromHtml("计息方式："
                        + " <font color='#333333'>" + "满标计息</font>"));
            } else {
                starttime.setText(Html.fromHtml("计息方式：  <font color='#333333'>T（成交日）＋1</font>"));
            }

            String rengou = productVO.getShelveDate();
            rengoukaishi.setText(Html.fromHtml("认购开始：" + " <font color='#333333'>" + rengou + "</font>"));
            tv_end_time.setText(Html.fromHtml("认购结束：" + " <font color='#333333'>" + productVO.getUnshelveDate() + "</font>"));
            // Repayment mode 1 shows one-off principal and interest, and 2 shows interest first,
            // then principal. Every other value falls through to equal instalments.
            if (productVO.getInterestModeType() == 1) {
                payway.setText(Html.fromHtml("还款方式：<font color='#333333'> 一次性还本付息</font>"));
            } else if (productVO.getInterestModeType() == 2) {
                payway.setText(Html.fromHtml("还款方式： <font color='#333333'>" + "先息后本" + "</font>"));
            } else {
                payway.setText(Html.fromHtml("还款方式： <font color='#333333'>" + "等额本息" + "</font>"));
            }
            // Only the first ten characters of the pay-back date are shown. A string shorter than
            // ten characters throws StringIndexOutOfBoundsException.
            tv_hui_time.setText(Html.fromHtml("回款日期：" + " <font color='#333333'>"
                    + productVO.getPayBackDate().substring(0, 10) + "</font>"));


            // The remaining amount is scaled by 100 the same way as the target amount.
            tv_sheng_money.setText(productVO.getRemainAmount() / 100 + "元");
        }
    }

    private void initTablayout() {

    }

    /**
     * 异步刷新页面数据
     */
    private void requestData() {
        // Reloads the current product from the server by its id. The spinner stops on both success
        // and error, and a reply that fails ResultCheckUtil.check leaves productVO and the views
        // unchanged.
        HttpParam params = new HttpParam();
        ProjectDetailsHttpInterface projectInterface = new ProjectDetailsHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(BaseResultBody baseResult, ProductDetail result, int id) {
                if (ResultCheckUtil.check(ProductDetailActivity.this, baseResult)) {
                    productVO = result.getProductVO();
                    invateDataToView(productVO);
                }
                swipeRefreshLayout.setRefreshing(false);

            }
        };
        // The id comes from the productVO held now, so initData must have found a product in the
        // intent before this runs.
        params.put("productId", productVO.getId() + "");
        HttpUtil.post(this, params, projectInterface);
    }

    /**
     * 加载Intent中的数据
     */
    public void initData() {
        // The product is read from the launch intent through the base-class helper. When none is
        // found, no view is filled and no event is posted.
        productVO = getIntentJsonObject(ProductVO.class);


        if (productVO != null) {
            invateDataToView(productVO);
            if (productVO.productShowVO != null) {
                // Publishes the product id as an EventBean on the default EventBus, so subscribers
                // can act on the same product.
                EventBus.getDefault().post(new EventBean(productVO.getProductShowVO().getProductId() + ""));
            }
        }
    }

    /**
     * @param str 放入fragment参数中的产品ID
     */
    private void chuanZhi(String str) {
        ProjectDetailFragment fragment = new ProjectDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("str", str);
        fragment.setArguments(bundle);
        transaction = manager.beginTransaction();
        transaction.commit();
    }


    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Pulling down reloads the product through requestData, which also stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
        // Both info rows open WebActivity with a server URL from Config.onServer plus the static
        // product_id, not the id in productVO.
        xiangmuxiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductDetailActivity.this, WebActivity.class);
                intent.putExtra("url", Config.onServer("http://api-app.example/api/h5/product/details?productId=")+product_id);
                intent.putExtra("title", "项目详情");
                startActivity(intent);
            }
        });
        touzijilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The investment record screen is opened without extras.
                Intent intent = new Intent(ProductDetailActivity.this, InvestmentRecordActivity.class);
                startActivity(intent);
            }
        });
        zijinbaozhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductDetailActivity.this, WebActivity.class);
                intent.putExtra("url", Config.onServer("http://api-app.example/api/h5/product/safty?productId=")+product_id);
                intent.putExtra("title", "资金保障");
                startActivity(intent);
            }
        });
    }

    private void initView() {
        // Only mode 1 attaches the buy listener. Mode 2 greys the button as earning and any other
        // value greys it as repaid, and neither of those branches attaches a listener here.
        if (type == 1) {
            buttonBuy.setOnClickListener(click);
            if (!isshow) {
            }
        } else if (type == 2) {
            buttonBuy.setBackgroundColor(getResources().getColor(R.color.color_dcdcdc));
            buttonBuy.setTextColor(getResources().getColor(R.color.color_white));
            buttonBuy.setText("收益中");
        } else {
            buttonBuy.setBackgroundColor(getResources().getColor(R.color.color_dcdcdc));
            buttonBuy.setTextColor(getResources().getColor(R.color.color_white));
            buttonBuy.setText("已还款");
        }
    }

    /**
     * The checks run in order. Not logged in opens login, and a userVO with attestation 0 asks for
     * real-name verification. A missing userVO, for example before requestAttestation has
     * answered, shows an error toast. Otherwise the amount entry screen opens with the product
     * JSON from the launch intent, not the refreshed productVO.
     */
    @Override
    public void onClick(View v) {
        //点击购买按钮
        if (!UserUtil.isLogined()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (userVO != null && userVO.getAttestation() == 0) {
            showAlertDialog();
        } else if (userVO == null) {
            Toast.makeText(this, "登录信息有误,请退出后重新登录!", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, ProductInputAmountActivity.class);
            intent = BaseActivity.putJsonDataToIntent(getIntentJsonObject(ProductVO.class), intent);
            startActivity(intent);
        }
    }

    private void showAlertDialog() {
        // Asks the user to verify their real name. 确定 opens BindCardActivity, and 取消 has no
        // listener, so it only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示:");
        builder.setMessage("您还未进行过实名认证,是否前去认证!?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(ProductDetailActivity.this, BindCardActivity.class));
            }
        });
        builder.setNegativeButton("取消", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * @return 返回该产品的VO对象
     */
    public ProductVO getProductVO() {
        // Null until initData finds a product in the intent. Later refreshes replace it.
        return productVO;
    }


    /**
     * Each return to the screen fetches product data and account info again, so a changed
     * attestation state is picked up before the next buy click.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestData();
        requestAttestation();
    }
}
