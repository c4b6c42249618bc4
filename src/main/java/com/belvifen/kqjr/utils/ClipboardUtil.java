/*
 * Copies text to the system clipboard and confirms it with a long toast.
 */
package com.belvifen.kqjr.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public class ClipboardUtil {

    /**
     * 复制文本
     * @param context
     * @param info
     */
    public static void clip( Context context,  String info){
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the older ClipboardManager.setText call, which places plain text on the clipboard.
        cm.setText(info);
        Toast.makeText(context,"复制成功，可以发给朋友们了。",Toast.LENGTH_LONG).show();

    }



}
