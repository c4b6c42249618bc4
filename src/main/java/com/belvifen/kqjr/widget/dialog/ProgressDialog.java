/*
 * Dialog subclass whose only customization is returning layout id 0.
 */
package com.belvifen.kqjr.widget.dialog;

import android.annotation.SuppressLint;

@SuppressLint("ValidFragment")
public class ProgressDialog extends BaseFragmentDailog {

    @Override
    public int inflateLayoutId() {
        return 0;
    }
}
