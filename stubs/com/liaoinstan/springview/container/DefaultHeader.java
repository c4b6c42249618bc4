/*
 * Stand-in for SpringView's DefaultHeader (com.liaoinstan.springview:library, not served by any
 * registry): a plain text view that SpringView shows at its top while a refresh runs.
 */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultHeader extends TextView {
    public DefaultHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("正在刷新...");
    }
}
