/*
 * Lets a logged-in user type a whole-yuan amount for the product passed in the intent, shows the
 * projected income, and then either places the order or sends the user to top up first. onCreate
 * starts the account request, which fills the wallet balance and phone. It then starts the red
 * packet request, whose callback fills the product labels and coupon count. The buy click converts
 * the amount to cents and checks it against the minimum, the wallet plus any coupon, the max quota
 * and the remaining amount. Coupon state is set from the coupon screen's result and cleared
 * whenever the typed amount changes.
 */
package com.belvifen.kqjr.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.bean.valueobject.RedPacket;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.AuthorizedHttpInterface;
import com.belvifen.kqjr.http.httpinterface.BuyHttpInterface;
import com.belvifen.kqjr.http.httpinterface.RedpacketListInterface;
import com.belvifen.kqjr.utils.AppManager;
import com.belvifen.kqjr.utils.IncomeCalculateUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.Call;

/**
 * 购买界面
 */
public class ProductInputAmountActivity extends BaseActivity {
    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.img_agree_service)
    ImageView img_agree_service;
    @BindView(R.id.textView_product_rate)
    TextView textViewProductRate;
    @BindView(R.id.editText_amount)
    EditText editTextAmount;
    @BindView(R.id.textView_income)
    TextView textViewIncome;
    @BindView(R.id.button_buy)
    Button buttonBuy;
    @BindView(R.id.coupon_name)
    TextView couponName;
    @BindView(R.id.tv_useragreement)
    TextView tvUseragreement;
    //剩余可投金额
    @BindView(R.id.remainamount)
    TextView remainamount;
    //项目金额
    @BindView(R.id.intotal)
    TextView intotal;
    //项目期限
    @BindView(R.id.deadline)
    TextView deadline;
    @BindView(R.id.rl_couponname)
    AutoRelativeLayout rlCouponname;
    @BindView(R.id.qianbaoyue)
    TextView qianbaoyue;
    /**
     * Flipped by the agreement icon; while false the buy button is disabled.
     */
    private boolean mIsCheck = false;
    //额外收益率
    private Double jiaxi;
    //实际使用金额
    private int amountCents;
    /**
     * Always reset to 0 before the coupon screen is started, and onActivityResult does not check
     * it.
     */
    private int requestCode;
    /**
     * Coupon value in cents, taken from the coupon screen's "hongbaojine" extra. It is subtracted
     * from the order amount when working out a top-up, and reset to 0 whenever the coupon is
     * cleared.
     */
    private int redPacketAmount;
    //红包号码
    private String respacketId;

    //红包名字
    private String name;
    //红包类型，默认为 1
    private int respacketType = 1;
    /**
     * Wallet balance in cents from the account response; balance holds the same value in yuan.
     */
    private int poolAmount;
    /**
     * Zeroed before the coupon screen opens and filled from its result extras.
     */
    private int TextAmountMin;
    private int TextAmountMax;
    /**
     * The amount text at the moment the coupon screen was opened; the text watcher compares
     * against it to decide whether to drop the coupon.
     */
    private String afterTextAmount;
    /**
     * Null until the first account response arrives.
     */
    private Double balance;
    List<RedPacket.UserRedPacketVOsBean> userRedPacketVOs = new ArrayList<>();
    ProductVO product_item;
    private String phone;
    /**
     * Minimum purchase in yuan, i.e. the product's min quota divided by 100.
     */
    private int minQuota;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_input_amount);
        AppManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        requestMyAssetsApi();
        // product_item must be set before requestRedpacketList, which reads its id for the
        // request.
        this.product_item = getIntentJsonObject(ProductVO.class);
        requestRedpacketList();
        initView();
        initListener();
    }

    /**
     * Posts the user's id and token only when someone is logged in. The response stores the phone
     * used later by PostAuthorized and judge, then refreshes the balance.
     */
    private void requestMyAssetsApi() {
        HttpParam map = new HttpParam();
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
                if (null != result) {
                    ProductInputAmountActivity.this.phone = result.getUserVO().getPhone();
                    //请求数据后来更新我的资产界面
                    invateView(result);
                }
            }
        };
        HttpUtil.post(this, map, accountinfo);
    }

    //请求数据后来更新我的资产界面
    private void invateView(UserVOAndpPropetryVO result) {
        // Example: poolAmount 123456 gives balance 1234.56, shown as "1234.56".
        DecimalFormat df = new DecimalFormat("0.00");
        this.poolAmount = result.getPropertyVO().getPoolAmount();
        balance = ((double) poolAmount / 100);
        qianbaoyue.setText(df.format(balance));
    }

    // 初始化红包对象
    private void requestRedpacketList() {
        HttpParam map = new HttpParam();
        RedpacketListInterface red = new RedpacketListInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, RedPacket result, int id) {
                // The product labels are filled only from this callback, so they stay empty until
                // the red packet list arrives.
                userRedPacketVOs = result.getUserRedPacketVOs();
                initIntentData();
            }
        };
        map.put("userId", UserUtil.getLoginedUserId());
        map.put("productId", product_item.getId() + "");
        HttpUtil.post(this, map, red);
    }


    // 从上个页面传进来的item对象
    private void initIntentData() {
        if (product_item != null) {
            initData(product_item);
        }
    }

    // 初始化数据
    private void initData(ProductVO product_item) {

        //收益率
        DecimalFormat df = new DecimalFormat("0.00");
        // The rate is a fraction; 0.085 displays as "8.50%".
        textViewProductRate.setText(df.format(product_item.getRate() * 100) + "%");
        //项目总额
        this.intotal.setText(product_item.getTargetAmount()/100 + "元");
        //项目剩余可投金额
        this.remainamount.setText(product_item.getRemainAmount()/100 + "元");
        //项目期限
        deadline.setText(product_item.getDeadline() + "天");
        //项目起购金额
        this.minQuota = product_item.getMinQuota()/100;
        // The hint's upper limit is the smaller of max quota and remaining amount. For example,
        // max 500000 and remaining 200000 cents shows "最多可购买2000元".
        if (product_item.getMaxQuota() < product_item.getRemainAmount()) {
            editTextAmount.setHint(product_item.getMinQuota()/100 + "元起购," + "最多可购买" +
                    product_item.getMaxQuota()/100 + "元");
        }else {
            editTextAmount.setHint(product_item.getMinQuota()/100 + "元起购," + "最多可购买" +
                    product_item.getRemainAmount()/100 + "元");
        }
        // Only a null list shows "暂无红包"; an empty list shows "0个红包可用".
        if (userRedPacketVOs != null) {
            couponName.setText(userRedPacketVOs.size() + "个红包可用");
        } else {
            couponName.setText("暂无红包");

        }

    }

    private void initListener() {
        editTextAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        // Keyboard height is estimated as the root view height minus the bottom of the visible
        // frame. It is recomputed on every layout pass and handed to showAViewOverKeyBoard.
        editTextAmount.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int heightDifference = screenHeight - r.bottom;

                Log.d("Keyboard Size", "Size: " + heightDifference);

                showAViewOverKeyBoard(heightDifference);

            }
        });


        commonTitleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commonTitleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProductInputAmountActivity.this, XianeActivity.class));
            }
        });

        // These three views share one LimitOnClickListener that forwards to onClick.
        buttonBuy.setOnClickListener(clickOnClickListener);
        couponName.setOnClickListener(clickOnClickListener);
        tvUseragreement.setOnClickListener(clickOnClickListener);

        // 同意协议
        img_agree_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the agreement state and styles the buy button to match, enabling it only
                // while checked.
                if (mIsCheck) {
                    img_agree_service.setSelected(false);
                    buttonBuy.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_button_shape));
                    buttonBuy.setTextColor(getResources().getColor(R.color.gray_line));
                    buttonBuy.setEnabled(false);
                    mIsCheck = false;
                } else {
                    img_agree_service.setSelected(true);

                    buttonBuy.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape));
                    buttonBuy.setTextColor(getResources().getColor(com.lling.photopicker.R.color.white));
                    buttonBuy.setEnabled(true);
                    mIsCheck = true;
                }
            }
        });

        editTextAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextAmount is null until the coupon screen has been opened, so before that
                // every edit takes this branch. The toast shows only when a coupon name was set;
                // the reset matches the null-data branch of onActivityResult.
                if (!editTextAmount.getText().toString().equals(afterTextAmount)) {

                    if (!TextUtils.isEmpty(name)) {
                        Toast.makeText(ProductInputAmountActivity.this, "优惠券已自动取消，请重新选择!", Toast.LENGTH_SHORT).show();
                    }
                    respacketId = "";
                    name = "";
                    couponName.setText(name + " (未选择)");
                    jiaxi = 0.0;
                    respacketType = 0;
                    redPacketAmount = 0;
                }
                // Income is recomputed on every edit, after a changed amount has dropped the coupon.
                calculateIncome();

            }
        });
    }

    LimitOnClickListener clickOnClickListener = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            ProductInputAmountActivity.this.onClick(v);//不加外部类名时调用的是监听器自己的 onClick, 点击被当作重复点击丢掉
        }
    };


    //输入框计算项目收益
    public void calculateIncome() {
        // Interest mode 1 uses the product's deadline as the day count; any other mode uses
        // getDayCount. The rate passed as a string is rate plus platform rate, plus jiaxi when
        // respacketType is not 1.
        double dayCount = getDayCount();
        if (product_item.getInterestModeType() == 1) {
            // 无加息券
            if (respacketType == 1) {
                textViewIncome.setText(IncomeCalculateUtil.calculate(
                        editTextAmount.getText().toString(),
                        product_item.getRate() + product_item.getPlatformAddRate() + "", product_item
                                .getDeadline() + "") + "元");

            } else {
                // 有加息券
                textViewIncome.setText(IncomeCalculateUtil.calculate(
                        editTextAmount.getText().toString(),
                        (product_item.getRate() + product_item.getPlatformAddRate() + jiaxi) + "", product_item
                                .getDeadline() + "") + "元");
            }
            //按天计算
        } else {
            // 无加息券
            if (respacketType == 1) {
                textViewIncome.setText(IncomeCalculateUtil.calculate(
                        editTextAmount.getText().toString(),
                        product_item.getRate() + product_item.getPlatformAddRate() + "", (int) dayCount + "") + "元");
            } else {
                // 有加息券
                textViewIncome.setText(IncomeCalculateUtil.calculate(
                        editTextAmount.getText().toString(),
                        (product_item.getRate() + product_item.getPlatformAddRate() + jiaxi) + "", (int) dayCount + "") + "元");
            }

        }

    }

    //获取购买时间至到期的天数
    public double getDayCount() {
        // The start is tomorrow at the current clock time and the end is midnight of the product
        // end date, with whole days kept by long division. Example: an end date 10 days after
        // today, at 15:00 now, gives 9 days minus 15 hours, which truncates to 8.
        long from = System.currentTimeMillis();
        Date date1 = new Date(from);
        Calendar calendar1 = new GregorianCalendar();
        calendar1.setTime(date1);
        calendar1.add(Calendar.DATE, 1);
        Date date2 = calendar1.getTime();

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = df.parse(product_item.getEndDate());
        } catch (ParseException | NullPointerException e) {
            // 没有或无法解析的到期日: 不计天数
            e.printStackTrace();
            return 0;
        }
        // 初始日期
        GregorianCalendar cal1 = new GregorianCalendar();
        GregorianCalendar cal2 = new GregorianCalendar();
        cal1.setTime(date2);
        cal2.setTime(date);
        return (cal2.getTimeInMillis() - cal1.getTimeInMillis()) / (1000 * 3600 * 24);
    }


    private void showAViewOverKeyBoard(int heightDifference) {
        // 参数可以测试你键盘的高度，然后根据你键盘的高度来改参数

    }

    /**
     * The screen starts with the agreement icon selected and the buy button enabled.
     */
    private void initView() {
        img_agree_service.setSelected(true);
        buttonBuy.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape));
        buttonBuy.setTextColor(getResources().getColor(com.lling.photopicker.R.color.white));
        buttonBuy.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_buy:
                final String amount = editTextAmount.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    Toast.makeText(this, "请输入买入的具体金额", Toast.LENGTH_SHORT).show();
                } else {
                    // The text is read as whole yuan and scaled to cents; "500" becomes 50000.
                    long _amount = Long.parseLong(amount) * 100;
                    // Both sides are in cents.
                    if (minQuota * 100 > _amount) {
                        showAlertDialog();
                    } else {
                        amountCents = Integer.parseInt(amount) * 100;
                        double importtext = Double.parseDouble(amount);
                        // The comparison is in yuan against the wallet plus the coupon.
                        // redPacketAmount / 100 is integer division, so a 550-cent coupon counts
                        // as 5 yuan.
                        if (balance == null) {
                            // 钱包余额还没有取到
                            Toast.makeText(this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
                        } else if (importtext > balance + redPacketAmount / 100) {

                            // The shortfall is in cents. For example, an amount of 100000, a
                            // coupon of 500 and a pool of 60000 leave 39500.
                            long money = _amount - redPacketAmount - poolAmount;

                            showAlertDialogbuy(_amount, money);
                        } else {
                            // 判断用户登录
                            if (UserUtil.isLogined() && product_item != null && !amount.equals("")) {

                                long maxQuota = getMaxQuota();
                                long remainAmount = getRemainAmount();

                                // Max quota is checked first, then remaining amount, and each
                                // shows its own toast. The order is posted only if both pass.
                                if (_amount > maxQuota) {
                                    Toast.makeText(this, getResources().getString(R.string.can_morethan_maxquota),
                                            Toast.LENGTH_SHORT).show();
                                } else if (_amount > remainAmount) {
                                    Toast.makeText(this, getResources().getString(R.string.can_morethan_remain_amount),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    requestOrder(_amount);
                                }
                            }
                        }
                    }
                }
                break;
            // 进入优惠券列表
            case R.id.coupon_name:
                // The coupon list needs an amount to filter by. The amount is snapshotted so a
                // later edit can be detected and the coupon dropped.
                if (!TextUtils.isEmpty(editTextAmount.getText().toString())) {
                    afterTextAmount = editTextAmount.getText().toString();
                    TextAmountMin = 0;
                    TextAmountMax = 0;
                    requestCode = 0;
                    Intent intent = new Intent(ProductInputAmountActivity.this, CouponsActivity.class);
                    intent.putExtra("productId", product_item.getId() + "");
                    intent.putExtra("amount", editTextAmount.getText().toString());
                    startActivityForResult(intent, requestCode);
                } else {
                    Toast.makeText(this, "请输入投资金额", Toast.LENGTH_SHORT).show();
                }
                break;
            // 进入协议界面
            case R.id.tv_useragreement:
                Intent intenta = new Intent(this, WebActivity.class);
                intenta.putExtra("url", Config.onServer("https://api-static.platform.example/agreement/borrow.html"));
                startActivity(intenta);
                break;
            default:
                break;
        }
    }

    /**
     * A single-button dialog showing the minimum in yuan.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示:");
        builder.setMessage("不能小于最小投资金额" + minQuota + "元");
        builder.setNegativeButton("确定", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Goes straight to the authorization request, carrying the order amount and shortfall in
     * cents.
     */
    private void showAlertDialogbuy(final long _amount, final long money) {

        PostAuthorized(_amount, money);
    }

    /**
     * Opens a web recharge page for the shortfall in cents, sending the order amount, phone,
     * product id and coupon id as query parameters.
     */
    private void judge(long _amount) {
        String brand = Build.BRAND;
        long money = _amount - redPacketAmount - poolAmount;

        String url = Config.onServer("https://api-app.platform.example/api/recharge?interfaceType=3&amount=") + money +
                "&mobile=" + phone + "&productId=" + product_item.getId() + "&orderAmount=" +
                _amount + "&userRedPacketIds=" + respacketId;

        Intent intent = new Intent(ProductInputAmountActivity.this, WebActivity.class);

        intent.putExtra("url", url);

        startActivity(intent);

    }

    /**
     * Request and result codes are ignored. A null intent clears the coupon the same way an amount
     * edit does. Otherwise extras are read with defaults: type 1 means no added rate, and jiaxi
     * and coupon amount default to 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            respacketId = "";
            name = "";
            couponName.setText(name + " (未选择)");
            jiaxi = 0.0;
            respacketType = 0;
            redPacketAmount = 0;
        } else {
            respacketId = data.getStringExtra("respacketId");
            name = data.getStringExtra("couponname");
            couponName.setText(name + " (已选)");
            //使用的优惠券额外增加的收益率
            jiaxi = data.getDoubleExtra("jiaxi", 0.0);
            //使用优惠券的类型
            respacketType = data.getIntExtra("respacketType", 1);
            redPacketAmount = data.getIntExtra("hongbaojine", 0);
            TextAmountMin = data.getIntExtra("TextAmountMin", 0);
            TextAmountMax = data.getIntExtra("TextAmountMax", 0);
        }

    }

    /**
     * Returns 0 if the value cannot be parsed, which makes any positive amount fail the remaining
     * check.
     */
    private long getRemainAmount() {
        long remainAmount = 0;
        try {
            remainAmount = Long.parseLong("" + product_item.getRemainAmount());
        } catch (Exception e) {

        }
        return remainAmount;
    }

    /**
     * Returns 0 if the value cannot be parsed, which makes any positive amount fail the max quota
     * check.
     */
    private long getMaxQuota() {
        long maxQuota = 0;

        try {
            maxQuota = Long.parseLong("" + product_item.getMaxQuota());
        } catch (Exception e) {

        }
        return maxQuota;
    }


    // 请求订单
    private void requestOrder(final long _amount) {
        // On a response that ResultCheckUtil accepts, shows success, opens the completion screen
        // and closes this one.
        BuyHttpInterface buy = new BuyHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println("失败原因:" + e.getMessage());
            }

            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody result, int id) {
                System.out.println("失败原因" + result.getMsg() + result.getCode());
                if (ResultCheckUtil.check(ProductInputAmountActivity.this, baseResult)) {
                    Toast.makeText(ProductInputAmountActivity.this, "订购成功", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(ProductInputAmountActivity.this, DingGouOverActivity.class));
                    finish();

                }
            }
        };

        HttpParam map = new HttpParam();
        // 金额
        map.put("amount", _amount + "");
        // 产品id
        map.put("productId", product_item.getId() + "");
        // 用户id
        map.put("userId", UserUtil.getLoginedUser().getUserId());
        // 渠道号
        map.put("channel", "20171214111540790a23964e33ed34");
        // 红包id
        map.put("userRedPacketIds", respacketId);
        HttpUtil.post(this, map, buy);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the balance when returning, for example from a recharge, and recomputes income
        // with the current coupon state.
        requestMyAssetsApi();
        calculateIncome();
    }


    /**
     * Posts interface type 9 with the stored phone. When the checked result has code 1, opens
     * PreRechargeActivity with from=2. Its "amount" extra carries the full order amount and
     * "orderAmount" carries the shortfall.
     */
    private void PostAuthorized(final long _amount, final long money) {
        HttpParam map = new HttpParam();
        map.put("interfaceType", 9 + "");
        map.put("mobile", phone);
        AuthorizedHttpInterface authorized = new AuthorizedHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, AuthorizedBean result, int id) {
                if (ResultCheckUtil.check(ProductInputAmountActivity.this, baseResult)) {

                    if (null != result && result.code == 1) {
                        Intent intent = new Intent(ProductInputAmountActivity.this, PreRechargeActivity.class);
                        intent.putExtra("productid", "" + product_item.getId());
                        intent.putExtra("from", 2);
                        intent.putExtra("amount", "" + _amount);
                        intent.putExtra("respacketId", respacketId);
                        intent.putExtra("orderAmount", "" + money);
                        startActivity(intent);
                    }
                }
            }
        };

        HttpUtil.post(this, map, authorized);
    }
}
