/*
 * Reads the file's size without pixels first, then decodes it scaled down by a whole factor.
 */
package com.zaltetro.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class KFImageUtils {

	/** 读本地图片的缩略图, 边长约 200 像素以内 */
	public static Bitmap loadImgThumbnail(String path, Context context) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// 1000 by 600 gives 1000 / 200 = 5, and any image under 400 px on its long side gives 1. A
		// failed first read reports -1, which also ends as 1.
		options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 200);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}
}
