package com.belvifen.kqjr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belvifen.kqjr.activity.fragment.HoldingFragment;
import com.belvifen.kqjr.activity.fragment.InvestmentDoneFragment;
import com.belvifen.kqjr.bean.FragmentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的投资页签 (MyInvestmentActivity): 持有中, 已回款
 */
public class ViewPagerMyInvestmentAdapter extends FragmentStatePagerAdapter {
    private List<FragmentInfo> mFragments = new ArrayList<>();

    public ViewPagerMyInvestmentAdapter(FragmentManager fm) {
        super(fm);
        mFragments.add(new FragmentInfo("持有中", HoldingFragment.class));
        mFragments.add(new FragmentInfo("已回款", InvestmentDoneFragment.class));
    }

    @Override
    public Fragment getItem(int position) {
        try {
            return (Fragment) mFragments.get(position).getFragemnt().newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragments.get(position).getTitle();
    }
}
