/*
 * Dialog fragment whose view, a spinner beside a text, is built in code without a title. The text
 * can be set before or after the view exists: setProgressInfo stores it in info and, once
 * onCreateView has made textView_info, also writes it there.
 */
package com.android.baselibrary.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * <p>Description: 网络请求时的进度对话框，界面在代码中创建</p>
 */
public class ProgressDialog extends DialogFragment {

    public static final String TAG = ProgressDialog.class.getSimpleName();

    /**
     * Null until onCreateView runs.
     */
    TextView textView_info;

    /**
     * 界面创建前设置的提示文字，创建时显示
     */
    String info;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 leaves the choice of theme to DialogFragment.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Converts 16dp to pixels: at density 2.0 this is 32.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(getContext()));
        textView_info = new TextView(getContext());
        textView_info.setPadding(padding, 0, 0, 0);
        if (info != null) {
            textView_info.setText(info);
        }
        layout.addView(textView_info);
        return layout;
    }

    public void setProgressInfo(String info) {
        this.info = info;
        if (textView_info != null) {
            textView_info.setText(info);
        }
    }

    /**
     * Returns null before onCreateView has run.
     */
    public TextView getTextView_info() {
        return textView_info;
    }
}
