/*
 * Message screen with two tabs: onCreate inflates the layout, binds the views, makes the title
 * bar's left button close the screen, and feeds a pager two fragments whose page titles come from
 * TITLES; the tab layout is then linked to that pager.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.adapter.FragmentAdapter;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.fragment.PersonalMessagesFragment;
import com.belvifen.kqjr.activity.fragment.SystemMessagesFragment;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息: 个人消息和系统消息两个页签
 */
public class MessageActivity extends BaseActivity {
    /**
     * Index i is the title of fragment i, so this order must match the list built in onCreate.
     */
    private static final String[] TITLES = {"个人消息", "系统消息"};
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<Fragment> list = new ArrayList<>();
        list.add(new PersonalMessagesFragment());
        list.add(new SystemMessagesFragment());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), list) {
            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Runs after setAdapter so the tabs are built from the adapter's two titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
