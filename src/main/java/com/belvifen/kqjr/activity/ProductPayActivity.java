/*
 * Product payment screen that shows a title bar whose left button closes the activity, plus a
 * content area. The area is filled with PayFragment when the screen is created.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.fragment.BindCardFragment;
import com.belvifen.kqjr.activity.fragment.PayFragment;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 产品支付
 */
public class ProductPayActivity extends BaseActivity {
    /**
     * Created along with the activity, but onCreate only ever adds payFragment to the layout.
     */
    BindCardFragment notBindCardFragment = new BindCardFragment();
    PayFragment payFragment = new PayFragment();
    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.layout_content)
    AutoLinearLayout layoutContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_pay);
        ButterKnife.bind(this);
        initListener();
        // Runs after setContentView, so that layout_content exists as a container. The fragment is
        // added under PayFragment.TAG so it can later be found by that tag.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_content, payFragment, PayFragment.TAG).commit();
        }
    }

    private void initListener() {
        commonTitleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
