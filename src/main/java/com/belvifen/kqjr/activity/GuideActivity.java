/*
 * Shows a four-page full-screen guide pager and records the current app version code so later
 * launches can decide whether to show it again. The page indicator follows the selected page, and
 * only the last page's image opens MainActivity and finishes the guide. The static
 * checkNeedShowNewGuide compares the recorded version with the installed one and either starts
 * this activity or calls back to go straight to the main screen.
 */
package com.belvifen.kqjr.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.adapter.ViewPagerAdapter;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.utils.ApkInfoUtil;
import com.belvifen.kqjr.utils.CacheUtil;
import com.belvifen.kqjr.widget.LinePointView;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {


    @BindView(R.id.linePointView)
    LinePointView linePointView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter = null;
    /**
     * Cache key under which the version code that last showed the guide is stored as a string.
     */
    public static final String TAG_Guide = "tag_guide";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        String currentCode = "" + ApkInfoUtil.getAppVersionCode(this);
        // Recording the version as soon as the guide opens means it is treated as seen even if the
        // user leaves before the last page.
        CacheUtil.getInstance(this).put(TAG_Guide, currentCode);
        ButterKnife.bind(this);
        initAdapter();
    }


    private void initAdapter() {
        viewPagerAdapter = new ViewPagerAdapter();
        List<View> views = new ArrayList<>();
        views.add(createView(null, R.mipmap.qidonga));
        views.add(createView(null, R.mipmap.qidongb));
        views.add(createView(null, R.mipmap.qidongc));
        // Only the fourth page receives the click listener; createView skips listener setup for
        // the null passed to the first three.
        views.add(createView(clickJump, R.mipmap.qidongd));
        viewPagerAdapter.setViewList(views);
        linePointView.setPadding(14);
        // The indicator gets one point per page, four here, so it must be built from the same list
        // the adapter uses.
        linePointView.build(views.size());
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator in sync with the page the pager settles on.
                linePointView.setSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    LimitOnClickListener clickJump = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            startActivity(new Intent(GuideActivity.this, MainActivity.class));
            finish();
        }
    };

    private View createView(LimitOnClickListener click, int resource) {
        View v = LayoutInflater.from(this).inflate(R.layout.layout_guide, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.imageView);
        imageView.setImageResource(resource);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (click != null) {
            imageView.setOnClickListener(click);
        }
        return v;
    }


    /**
     * Returns true and starts GuideActivity when no version is cached or the cached one is lower,
     * for example cached "12" with installed 13; otherwise calls listener.jumpToMainActivity and
     * returns false. The listener is used only in that last case.
     */
    public static boolean checkNeedShowNewGuide(Context context, isNeedShowGuideListener listener) {
        String version = CacheUtil.getInstance(context).getAsString(TAG_Guide);
        int apkVersion;
        int lastVersion;
        boolean needShow = true;
        if (version == null || "".equals(version)) {
            context.startActivity(new Intent(context, GuideActivity.class));
        } else {
            apkVersion = ApkInfoUtil.getAppVersionCode(context);
            lastVersion = Integer.parseInt(version);
            // Equal or higher cached versions skip the guide, so it reappears only after an
            // upgrade.
            if (lastVersion < apkVersion) {
                context.startActivity(new Intent(context, GuideActivity.class));
            } else {
                listener.jumpToMainActivity();
                needShow = false;
            }
        }
        return needShow;
    }

    /**
     * Callback through which the caller of checkNeedShowNewGuide proceeds when no guide is shown.
     */
    interface isNeedShowGuideListener {
        void jumpToMainActivity();
    }
}
