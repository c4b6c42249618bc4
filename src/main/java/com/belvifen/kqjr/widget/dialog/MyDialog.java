/*
 * Loading dialog built in code: a spinner and the text 加载中... . showDialog only builds it;
 * the caller shows it with show() when work starts and closes it with dismiss().
 */
package com.belvifen.kqjr.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MyDialog extends Dialog {

    public MyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setPadding(padding, 0, 0, 0);
        textView.setText("加载中...");
        layout.addView(textView);
        setContentView(layout);
    }

    public static MyDialog showDialog(Activity activity) {
        return new MyDialog(activity);
    }
}
