/*
 * Stand-in for SpringView's DefaultFooter (com.liaoinstan.springview:library, not served by any
 * registry): a plain text view that SpringView shows at its bottom while more items load.
 */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultFooter extends TextView {
    public DefaultFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("正在加载...");
    }
}
