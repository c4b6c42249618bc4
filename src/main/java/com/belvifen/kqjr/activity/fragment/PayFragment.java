/*
 * Shows the card used for payment and lets the user pick another: onCreateView binds the view,
 * makes the select row open SelectBankCardDialog, and requests the logged-in user's bank cards.
 * The response fills bankcardweihao with the first card's bank name and its last four digits, or
 * with a not-bound message when the list is null or empty.
 */
package com.belvifen.kqjr.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.AbsFragment;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.BankList;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.BankCardListHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.dialog.SelectBankCardDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import okhttp3.Call;

/**
 * 产品支付: 显示用于支付的银行卡, 点击可选择银行卡
 */
public class PayFragment extends AbsFragment {
    public static final String TAG = PayFragment.class.getSimpleName();
    @BindView(R.id.layout_select_bank)
    AutoRelativeLayout layoutSelectBank;
    /**
     * Not annotated, so ButterKnife leaves it alone; onCreateView looks it up with findViewById.
     */
    TextView bankcardweihao;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, view);
        bankcardweihao = (TextView) view.findViewById(R.id.bankcardweihao);
        layoutSelectBank.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                // Shown through the fragment manager, with the dialog's class name as its tag.
                new SelectBankCardDialog().show(getFragmentManager(), SelectBankCardDialog.class.getSimpleName());
            }
        });
        // Runs on every view creation, so a recreated view fetches the cards again.
        requestBankCardList();
        return view;
    }

    /**
     * 获取用户银行卡, 显示第一张的开户行和尾号
     */
    private void requestBankCardList() {
        HttpParam map = new HttpParam();
        // The user id comes from UserUtil's logged-in user.
        map.put(BankCardListHttpInterface.userId, UserUtil.getLoginedUserId());
        HttpUtil.post(getActivity(), map, new BankCardListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, BankList result, int id) {
                // A null list and an empty list both fall through to the not-bound text.
                if (result.getUserBankVOs() != null && result.getUserBankVOs().size() != 0) {
                    String number = result.getUserBankVOs().get(0).getBankNumber();
                    // substring(length - 4) keeps the last four digits: 6222020200112233 gives
                    // 2233, shown after the bank name as 尾号2233.
                    bankcardweihao.setText(result.getUserBankVOs().get(0).getOpenBankName() + " 尾号" + number.substring(number.length() - 4));
                } else {
                    bankcardweihao.setText("还未绑定过");
                }
            }
        });
    }
}
