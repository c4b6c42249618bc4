package com.zaltetro.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class KFFileUtils {

	/** 用系统的图片查看器打开大图 */
	public static void viewLargeImage(File file, Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "image/*");
		context.startActivity(intent);
	}
}
