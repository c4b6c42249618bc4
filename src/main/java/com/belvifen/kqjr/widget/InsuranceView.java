/*
 * Shows a text loaded by OnLineStringUtil for the Android_insurance key and, on tap, opens
 * WebActivity with the link stored under Android_insurance_url. Every constructor runs init, which
 * inflates layout_protect_info into this view and lets ButterKnife fill textViewInfo. It then sets
 * the text and puts a LimitOnClickListener on the inflated view. The click handler passes the link
 * to WebActivity as the "url" extra only when it is not empty.
 */
package com.belvifen.kqjr.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.config.OnLineStringKey;
import com.belvifen.kqjr.utils.LogUtil;
import com.belvifen.kqjr.utils.OnLineStringUtil;
import com.belvifen.kqjr.utils.StringUtil;
import com.zhy.autolayout.AutoRelativeLayout;

public class InsuranceView extends AutoRelativeLayout {
    private static final String TAG=InsuranceView.class.getSimpleName();
    /**
     * Left non-private so ButterKnife's generated binding can assign it directly.
     */
    @BindView(R.id.textView_info)
    TextView textViewInfo;

    public InsuranceView(Context context) {
        super(context);
        init(context);
    }

    public InsuranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InsuranceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public InsuranceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View view=LayoutInflater.from(context).inflate(R.layout.layout_protect_info,this);
        ButterKnife.bind(this,view);

        // Any exception while loading or setting the text is caught and printed, so the view is
        // still built and the label keeps the layout's own text.
        try {
            String string = OnLineStringUtil.getString(getContext(), OnLineStringKey.Android_insurance);
            textViewInfo.setText(string);
        } catch (Exception e) {
            e.printStackTrace();
        }

        view.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                // The link is read on every tap rather than at construction; an empty link makes
                // the tap do nothing.
                String link= OnLineStringUtil.getString(getContext(), OnLineStringKey.Android_insurance_url);
                if(!StringUtil.isEmpty(link)){
                    LogUtil.i(TAG,"to webview:"+link);
                    getContext().startActivity(new Intent(getContext(), WebActivity.class).putExtra("url",link));
                }
            }
        });
    }
}
