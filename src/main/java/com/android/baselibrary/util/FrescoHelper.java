/*
 * Loads an image into a Fresco view by passing the Uri to setImageURI.
 */
package com.android.baselibrary.util;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * <p>Description: Fresco图片加载</p>
 */
public class FrescoHelper {

    public static void loadImage(SimpleDraweeView draweeView, Uri uri) {
        draweeView.setImageURI(uri);
    }
}
