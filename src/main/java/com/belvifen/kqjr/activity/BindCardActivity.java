/*
 * Shows the bind-card screen: a title bar whose left button closes the activity, plus a
 * BindCardFragment placed into the layout's content container.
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
import com.belvifen.kqjr.widget.CommonTitleBar;

public class BindCardActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindcard);
        ButterKnife.bind(this);
        initView();
        if (savedInstanceState == null) {
            initFragment();
        }
    }
    /**
     * The fragment is created together with the activity instance. initFragment then adds that
     * same object.
     */
    BindCardFragment fragment=new BindCardFragment();
    private void initFragment() {
        // The fragment is added into the R.id.layout_content container. commit is asynchronous, so
        // the fragment attaches after onCreate returns.
        getSupportFragmentManager().beginTransaction().add(R.id.layout_content, fragment).commit();
    }

    private void initView() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
