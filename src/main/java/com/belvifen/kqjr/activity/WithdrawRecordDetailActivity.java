/*
 * Shows one withdrawal record passed in through the launching intent: amount, time, serial number,
 * masked name, card tail, bank, remark, fee and a status label. onCreate binds the views, reads
 * the ContentBean from the intent, wires the back button and then fills the views. The record must
 * therefore be read before initData runs.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.WithdrawRecord;
import com.belvifen.kqjr.utils.BankCardReplace;

import java.text.DecimalFormat;

public class WithdrawRecordDetailActivity extends BaseActivity {
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.creattime)
    TextView creattime;
    @BindView(R.id.ordernumber)
    TextView ordernumber;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.bankcardnumber)
    TextView bankcardnumber;
    @BindView(R.id.bankname)
    TextView bankname;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.serviceamount)
    TextView serviceamount;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.status)
    TextView status;
    WithdrawRecord.UserWithdrawalVOPageBean.ContentBean content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawrecorddetail);
        ButterKnife.bind(this);
        content = getIntentJsonObject(WithdrawRecord.UserWithdrawalVOPageBean.ContentBean.class);
        initListener();
        initData();
    }

    private void initData() {
        DecimalFormat df = new DecimalFormat("0.00");
        // The amount is divided by 100 and always formatted with two decimals: 12345 shows as
        // 123.45, and 5 shows as 0.05.
        amount.setText(df.format(content.getAmount() / 100.0));
        creattime.setText(content.getCreateTime());
        ordernumber.setText(content.getSerialNumber());
        setName(content.getUserVO().getRealname());
        bankname.setText(content.getUserBankVO().getBankName());
        String bankNumber = content.getUserBankVO().getBankNumber();
        // Only the last four characters of the card number are shown; for example, a number ending
        // in 6789 displays 6789.
        bankcardnumber.setText(bankNumber.substring(bankNumber.length() - 4, bankNumber.length()));
        detail.setText(content.getRemark());
        // The fee is divided by 100 and has 元 appended; unlike the amount, it gets no two-decimal
        // formatting.
        serviceamount.setText(content.getServiceAmount() / 100 + "元");
        // Status codes 0 to 3 map to pending approval, processing, approval rejected and
        // withdrawal succeeded; any other value shows withdrawal failed.
        if (content.getStatus() == 0) {
            status.setText("待审批");
        } else if (content.getStatus() == 1) {
            status.setText("处理中");
        } else if (content.getStatus() == 2) {
            status.setText("审批拒绝");
        } else if (content.getStatus() == 3) {
            status.setText("提现成功");
        } else {
            status.setText("提现失败");
        }
    }

    private void setName(String realname) {
        // A two-character name keeps its first character and stars the second, so AB shows as A*;
        // longer names go through BankCardReplace.getStarString with 1 and 1.
        if (realname.length() == 2) {
            StringBuilder sb = new StringBuilder(realname);
            sb.replace(1, 2, "*");
            name.setText(sb.toString());
        } else {
            name.setText(BankCardReplace.getStarString(realname, 1, 1));
        }
    }

    private void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
