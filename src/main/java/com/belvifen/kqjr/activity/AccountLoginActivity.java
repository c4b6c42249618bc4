/*
 * Login screen with two pages in a ViewPager: page 0 is account login and page 1 is quick login.
 * Tapping a tab label moves the pager. Each page change restyles both tabs and calls selected() on
 * the fragment now shown. The screen runs full screen and adds itself to Application's list. It
 * closes whenever it resumes with a user logged in, and it can show or replace a header image
 * taken from a stored user.
 */
package com.belvifen.kqjr.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.adapter.FragmentAdapter;
import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualerel.weikejinfu.Application;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.fragment.AccountLoginFragment;
import com.belvifen.kqjr.activity.fragment.QuickLoginFragment;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.zhy.autolayout.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录界面
 */
public class AccountLoginActivity extends BaseActivity {
    @BindView(com.symenix.xinrencaifu.R.id.textView_quick_logon)
    TextView textViewQuickLogon;

    @BindView(com.symenix.xinrencaifu.R.id.textView_account_login)
    TextView textViewAccountLogin;
    @BindView(com.symenix.xinrencaifu.R.id.line_account_login)
    View lineAccountLogin;
    @BindView(com.symenix.xinrencaifu.R.id.line_quick_login)
    View lineAccountQuickLogin;
    @BindView(com.symenix.xinrencaifu.R.id.viewPager_login)
    ViewPager viewPagerLogin;

    @BindView(R.id.image)
    SimpleDraweeView image;

    FragmentAdapter adapter;
    List<Fragment> list;

    /**
     * The fragments are created along with the activity. When the system restores the screen, the
     * pager reuses the restored pages instead, and onAttachFragment puts those in these fields, so
     * the pager holds these same instances and the getters return the fragments actually shown.
     */
    AccountLoginFragment defaultLoginFragment = new AccountLoginFragment(this);
    QuickLoginFragment quickLoginFragment = new QuickLoginFragment(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this comes
        // ahead of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏

        Application.getInstance().addActivity(this);
        setContentView(com.symenix.xinrencaifu.R.layout.activity_accountlogin);
        ButterKnife.bind(this);
        // The adapter and listeners are set up after binding, since both use the bound pager and
        // labels.
        initFragmentAdapter();
        initListener();
    }

    private void initListener() {
        viewPagerLogin.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setlectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Both tab labels share one listener, and the view id picks the page. When the page
        // actually changes, onPageSelected then restyles the tabs.
        LimitOnClickListener click = new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                switch (v.getId()) {
                    case com.symenix.xinrencaifu.R.id.textView_account_login://账号登录
                        viewPagerLogin.setCurrentItem(0);
                        break;
                    case com.symenix.xinrencaifu.R.id.textView_quick_logon://快速登录
                        viewPagerLogin.setCurrentItem(1);

                        break;
                }
            }
        };
        textViewQuickLogon.setOnClickListener(click);
        textViewAccountLogin.setOnClickListener(click);
    }

    private void initFragmentAdapter() {
        // The order in this list fixes the page indices, matching setlectTab and the click
        // handler: 0 is account login and 1 is quick login.
        list = new ArrayList<>();
        list.add(defaultLoginFragment);
        list.add(quickLoginFragment);
        adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        viewPagerLogin.setAdapter(adapter);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof AccountLoginFragment) {
            defaultLoginFragment = (AccountLoginFragment) fragment;
        } else if (fragment instanceof QuickLoginFragment) {
            quickLoginFragment = (QuickLoginFragment) fragment;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }


    /**
     * Any position other than 0 is treated as quick login. For example, page 1 hides the account
     * underline and turns its label white, shows the quick-login underline, turns that label red
     * and calls quickLoginFragment.selected().
     */
    private void setlectTab(int position) {
        if (position == 0) {
            lineAccountLogin.setVisibility(View.VISIBLE);
            textViewAccountLogin.setTextColor(getResources().getColor(com.symenix.xinrencaifu.R.color.color_accountlogin_red));
            lineAccountQuickLogin.setVisibility(View.INVISIBLE);
            textViewQuickLogon.setTextColor(Color.WHITE);
            defaultLoginFragment.selected();
        } else {
            lineAccountLogin.setVisibility(View.INVISIBLE);
            textViewAccountLogin.setTextColor(Color.WHITE);
            lineAccountQuickLogin.setVisibility(View.VISIBLE);
            textViewQuickLogon.setTextColor(getResources().getColor(com.symenix.xinrencaifu.R.color.color_accountlogin_red));
            quickLoginFragment.selected();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes to the foreground with a user logged in, it closes itself.
        if (UserUtil.isLogined()) {
            finish();
        }
    }

    /**
     * Contract for a page that is told its tab has become current through selected().
     */
    public interface FragmentSelectedListener {
        void selected();
    }

    public AccountLoginFragment getDefaultLoginFragment() {
        return defaultLoginFragment;
    }

    public QuickLoginFragment getQuickLoginFragment() {
        return quickLoginFragment;
    }


    public ViewPager getViewPager_login() {
        return viewPagerLogin;
    }

    /**
     * Loads the stored user for this phone and shows that user's head image, after passing the URL
     * through ImageUrlLinkUtil.addWithUrl. Any exception, such as from a missing user or URL, is
     * printed, and no new image is loaded.
     */
    public void loadOldUserHeadImage(String phone) {
        try {
            Table_user user = UserUtil.getTable_User(phone);
            String url = user.getHeadUrl();
            FrescoHelper.loadImage(image, Uri.parse(ImageUrlLinkUtil.addWithUrl(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions are printed here rather than passed on.
     */
    public void resetHeadImage() {
        try {
            FrescoHelper.loadImage(image, Uri.parse(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
