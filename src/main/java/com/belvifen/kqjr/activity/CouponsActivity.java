/*
 * Lets the user pick one coupon for a product and sends the choice back to the screen that opened
 * it. onCreate reads productId and amount from the launching intent, then requestData posts the
 * user and product ids, and invateDataAndView fills the list from the response; onResume repeats
 * the request. Tapping a row checks the amount against that coupon's minimum and maximum order
 * amounts. If it fits, the coupon's id, label and value go back in a result intent and the screen
 * finishes. The image button instead finishes with no data, which means no coupon is used.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.CouponsActivityAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.RedPacket;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.RedpacketListInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 产品详情的优惠券页面
 */

public class CouponsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.ly)
    AutoLinearLayout ly;
    @BindView(R.id.couponsmylistview)
    ListView couponsmylistview;
    @BindView(R.id.img_choose_redpicket)
    ImageView img_choose_redpicket;

    /**
     * Sent for both outcomes and equal to 0, the same value as Activity.RESULT_CANCELED, so
     * callers tell a pick from a skip by whether a data intent is present, not by this code.
     */
    private int resultCode = 0;
    private String productId;
    /**
     * Must stay in step with the adapter: invateDataAndView replaces both together, and the click
     * handler indexes this list by the tapped row's position.
     */
    private List<RedPacket.UserRedPacketVOsBean> list = new ArrayList<>();
    /**
     * Order amount from the "amount" extra; it is parsed as an int on every row tap, so it must
     * hold a whole number.
     */
    private String TextAmount;
    CouponsActivityAdapter adapter;
    private boolean isChooseRedPicket = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_discount_ticket);
        ButterKnife.bind(this);
        // Both extras are read before requestData, because the request sends productId.
        productId = getIntent().getStringExtra("productId");
        TextAmount = getIntent().getStringExtra("amount");
        initView();
        requestData();
        initListener();
    }

    private void initListener() {
        couponsmylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is empty until the first response arrives, so taps before then do
                // nothing.
                if (list.size() != 0) {
                    String respacketId = list.get(position).getId() + "";
                    // The amount is divided by 100 for the label, so 500 shows as 5元; the rate
                    // label multiplies by 100.0, so 0.5 shows as 50.0%.
                    String detail = list.get(position).getRedPacketVO().getName() + ":" + list.get(position).getRedPacketVO().getAmount() / 100 + "元";
                    String rateDetail = list.get(position).getRedPacketVO().getName() + ":" + list.get(position).getRedPacketVO().getRate() * 100.0+"%";
                    // The rule bounds are divided by 100 into the same units as TextAmount, with
                    // int truncation; min 100000 and max 5000000 become 1000 and 50000, so an
                    // amount of 2000 passes and 500 is refused, and both ends are inclusive.
                    int TextAmountMin = list.get(position).getRedPacketVO().getRedPacketRuleVO().getOrderFormAmountMin() / 100;
                    int TextAmountMax = list.get(position).getRedPacketVO().getRedPacketRuleVO().getOrderFormAmountMax() / 100;
                    Intent intent = new Intent();
                    intent.putExtra("respacketId", respacketId);
                    if (Integer.parseInt(TextAmount) >= TextAmountMin && Integer.parseInt(TextAmount) <= TextAmountMax) {
                        // Type 20 coupons are described by rate and return the rate plus
                        // respacketType 2; every other type returns the undivided amount as
                        // hongbaojine.
                        if (list.get(position).getRedPacketVO().getType()==20){
                            intent.putExtra("jiaxi", list.get(position).getRedPacketVO().getRate());
                            intent.putExtra("respacketType", 2);
                            intent.putExtra("couponname", rateDetail);
                        }else {
                            intent.putExtra("couponname", detail);
                            intent.putExtra("hongbaojine", list.get(position).getRedPacketVO().getAmount());
                        }
                        // The bounds go back in the divided units together with the choice,
                        // whichever type was picked.
                        intent.putExtra("TextAmountMin", TextAmountMin);
                        intent.putExtra("TextAmountMax", TextAmountMax);
                        setResult(resultCode, intent);
                        finish();
                    } else {
                        Toast.makeText(CouponsActivity.this, "投资金额不符合优惠券使用金额", Toast.LENGTH_SHORT).show();

                    }

                }

            }
        });
        // Choosing no coupon marks the image selected and finishes with a null data intent, so the
        // caller receives no coupon fields.
        img_choose_redpicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isChooseRedPicket){
                    img_choose_redpicket.setSelected(false);
                    isChooseRedPicket = false;
                }else {
                    img_choose_redpicket.setSelected(true);
                    isChooseRedPicket = true;
                    setResult(resultCode, null);
                    finish();
                }

            }
        });
    }

    private void initView() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CouponsActivity.this.finish();
            }
        });
        // Opens the coupon rules page on top of this screen; when the user comes back, onResume
        // reloads the list.
        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponsActivity.this.startActivity(new Intent(CouponsActivity.this, CouponUseRuleActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate also calls requestData, so a fresh launch sends the request twice; each
        // response rebuilds the list and adapter.
        requestData();
    }

    private void requestData() {

        HttpParam map = new HttpParam();
        // onError does nothing, so a failed request leaves whatever list is already shown; a
        // successful response goes to invateDataAndView.
        RedpacketListInterface red = new RedpacketListInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, RedPacket result, int id) {
                invateDataAndView(result);
            }
        };
        map.put("userId", UserUtil.getLoginedUserId());
        map.put("productId", productId);
        HttpUtil.post(this, map, red);

    }

    /**
     * A null result changes nothing; otherwise the list field is replaced. A non-empty list gets a
     * new adapter, while an empty one empties the list view and sets the R.mipmap.shuju
     * background on ly.
     */
    private void invateDataAndView(RedPacket result) {
        if (result != null) {
            list = result.getUserRedPacketVOs();
            if (list.size() != 0) {
                adapter = new CouponsActivityAdapter(list, this);
                couponsmylistview.setAdapter(adapter);
            } else {
                couponsmylistview.setAdapter(null);
                couponsmylistview.setVisibility(View.VISIBLE);
                ly.setBackgroundResource(R.mipmap.shuju);
            }
        }

    }
}
