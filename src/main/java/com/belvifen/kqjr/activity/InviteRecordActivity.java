/*
 * Lists the people the user has invited, with an invite count and a reward total above the list.
 * Loading is chained. requestPhone fetches account info for the phone number, and only then does
 * requestInviteRecord query records by that mobile number and fill the two labels and the adapter.
 * The adapter is created in onCreate before any request, so both callbacks can use it. A failed
 * record request empties the list and shows a network toast.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.InviteRecordAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.InviteRecordListBean;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.InviteRecordHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;

import okhttp3.Call;

public class InviteRecordActivity extends BaseActivity {
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.sp_recycler)
    SuperRecyclerView spRecycler;
    @BindView(R.id.iv_back)
    AutoLinearLayout ivBack;
    @BindView(R.id.ll)
    AutoLinearLayout ll;
    private InviteRecordAdapter adapter;
    /**
     * Set by the account response and sent as the mobile parameter. The record request is only
     * sent after it has been set.
     */
    private String phone;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inviterecord_activity);
        ButterKnife.bind(this);
        initListener();
        initAdapter();
        requestPhone();
    }

    private void initAdapter() {
        adapter = new InviteRecordAdapter(this);
        spRecycler.setAdapter(adapter);
        spRecycler.setLayoutManager(new LinearLayoutManager(this));
    }
    //获取手机号码再请求列表数据
    private void requestPhone() {
        HttpParam map = new HttpParam();
        // With no logged-in user, the request omits the user id and token.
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
                // A null account result stops the chain, so the records are never requested.
                if (result != null) {
                    phone = result.getUserVO().getPhone();
                    requestInviteRecord();
                }
            }
        };
        HttpUtil.post(this, map, accountinfo);
    }

    private void requestInviteRecord() {
        InviteRecordHttpInterface inviteRecordInterface = new InviteRecordHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Clearing before notifying makes an error show an empty list rather than stale
                // rows.
                adapter.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(InviteRecordActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(BaseResultBody baseResult, InviteRecordListBean result, int id) {
                try{
                    //成功返回数据
                    DecimalFormat df = new DecimalFormat("0.00");
                    // The reward arrives as a string of cents; for example, 2550 shows as 25.50. A
                    // non-numeric value or a null result lands in the catch, leaving the labels
                    // and the list as they were.
                    int rewardAmount = Integer.parseInt(result.getRewardAmount());
                    tv2.setText(""+result.getTotalNum());
                    tv4.setText(String.valueOf(df.format(rewardAmount / 100.00)));
                    // Without an invest list, the labels still update but the adapter keeps its
                    // previous items.
                    if(result.getInvestList() != null){
                        adapter.setList_items(result.getInvestList().getContent());
                        adapter.notifyDataSetChanged();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        HttpParam params = new HttpParam();
        params.put("mobile", phone);
        HttpUtil.post(this, params, inviteRecordInterface);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
