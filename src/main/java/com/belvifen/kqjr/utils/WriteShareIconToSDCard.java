/*
 * Runs as a background thread that writes a drawable resource as a PNG file in the root of
 * external storage. run decodes and compresses the resource only when the target file does not
 * exist yet, so an existing file is never overwritten. Any failure is printed and otherwise
 * ignored.
 */
package com.belvifen.kqjr.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;

public class WriteShareIconToSDCard extends Thread {
	private Activity mActivity;
	private  Handler handler;
	private int drawableId;
	public String mFileName;
	public WriteShareIconToSDCard(Activity mActivity, String filename, int drawableId) {
		super();
		this.mActivity = mActivity;
		this.drawableId=drawableId;
		mFileName=filename;
	}
	public WriteShareIconToSDCard(Activity mActivity, int drawableId,Handler handler) {
		super();
		this.mActivity = mActivity;
		this.drawableId=drawableId;
		this.handler=handler;
	}
	
	
	@Override
	public void run() {
		try {
			File targetFile = new File(Environment.getExternalStorageDirectory(), mFileName);
			if (!targetFile.exists()) {
				targetFile.createNewFile();
				Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), drawableId);
				FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
				// PNG is lossless, so the quality value of 100 has no effect on the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
				fileOutputStream.flush();
				fileOutputStream.close();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		
	}

}
