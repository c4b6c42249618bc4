/*
 * Looks up resource ids by name and type in the app's own package through getIdentifier, which
 * returns 0 when no such resource exists. Each getResofR call makes a new wrapper around the given
 * context.
 */
package com.zaltetro.lib.utils;

import android.content.Context;

/**
 * 按名字查资源 id (SDK 不用 R): getResofR(context).getLayout("zaltetro_...") 等.
 */
public class KFResUtil {

	private Context context;

	private KFResUtil(Context context) {
		this.context = context;
	}

	public static KFResUtil getResofR(Context context) {
		return new KFResUtil(context);
	}

	private int get(String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public int getId(String name) {
		return get(name, "id");
	}

	public int getLayout(String name) {
		return get(name, "layout");
	}

	public int getDrawable(String name) {
		return get(name, "drawable");
	}

	public int getString(String name) {
		return get(name, "string");
	}
}
