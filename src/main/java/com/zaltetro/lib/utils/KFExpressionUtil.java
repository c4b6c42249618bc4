/*
 * Turns face codes in text into inline images. Each regex match maps to a drawable found by name
 * and is covered with an ImageSpan, while the underlying characters stay unchanged.
 */
package com.zaltetro.lib.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情: 文本中的 appkefu_fNNN 显示为图片 zaltetro_fNNN.
 */
public class KFExpressionUtil {

	/** 中文表情名转表情写法; 没有中文名对照表, 原样返回 */
	public static String CNtoFace(Context context, String text) {
		return text;
	}

	public static SpannableString getExpressionString(Context context, String text, String regex) {
		SpannableString spannable = new SpannableString(text);
		Matcher matcher = Pattern.compile(regex).matcher(text);
		while (matcher.find()) {
			// appkefu_f000 -> zaltetro_f000
			int id = KFResUtil.getResofR(context).getDrawable("zaltetro_" + matcher.group().substring("appkefu_".length()));
			// getIdentifier returns 0 for an unknown name, so a match without a drawable stays
			// plain text.
			if (id != 0) {
				spannable.setSpan(new ImageSpan(context, id), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannable;
	}
}
