/*
 * Reuses ViewPagerAdapter's reflective page building with two tabs. getCount returns 2, and
 * positions 0 and 1 map to HoldingFragment and InvestmentDoneFragment in the order given.
 */
package com.belvifen.kqjr.adapter;

import android.support.v4.app.FragmentManager;

import com.belvifen.kqjr.activity.fragment.HoldingFragment;
import com.belvifen.kqjr.activity.fragment.InvestmentDoneFragment;
import com.belvifen.kqjr.bean.FragmentInfo;

/**
 * 我的投资页签 (MyInvestmentActivity): 持有中, 已回款
 */
public class ViewPagerMyInvestmentAdapter extends ViewPagerAdapter {

    public ViewPagerMyInvestmentAdapter(FragmentManager fm) {
        super(fm, new FragmentInfo("持有中", HoldingFragment.class),
                new FragmentInfo("已回款", InvestmentDoneFragment.class));
    }
}
