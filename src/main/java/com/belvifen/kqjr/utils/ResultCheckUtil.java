/*
 * Interprets a server result code, where "1" means success, and reports failures to the user. The
 * BaseActivity variant also logs the user out on code 9998 through UserUtil and shows a modal
 * dialog, while the Context variant only shows a toast. The boolean overloads delegate to the
 * String-returning ones and test for "1".
 */
package com.belvifen.kqjr.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.widget.dialog.CommonDialog;

public class ResultCheckUtil {
    public static boolean check(BaseResultBody baseResult, boolean showToast) {
        // A bare null matches the BaseActivity overload as the more specific type, so code 9998
        // still logs the user out here, even though no message is shown.
        return check(null, baseResult, showToast).equals("1");
    }

    public static boolean check(@Nullable Context context, BaseResultBody baseResult) {
        return check(context, baseResult, true).equals("1");
    }

    public static boolean check(@Nullable BaseActivity context, BaseResultBody baseResult) {
        return check(context, baseResult, true).equals("1");
    }

    public static String check(@Nullable Context context, BaseResultBody baseResult, boolean showToast) {
        String code = baseResult.getCode() + "";
        if (!code.equals("1")) {
            if (showToast&&context!=null) {
                Toast.makeText(context, baseResult.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
        return code;
    }

    public static String check(@Nullable BaseActivity context, BaseResultBody baseResult, boolean showToast) {
        String code = baseResult.getCode() + "";
        if (!code.equals("1")) {
            String msg = baseResult.getMsg();
            // Code 9998 clears the stored login first. With a context, the message is replaced by
            // please_login_again, so the dialog below repeats that text.
            if (code.equals("9998")) {
                UserUtil.exitLoginedUser();
                if (context != null) {
                    msg = context.getResources().getString(R.string.please_login_again);
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }

            // Code 400 gets a fixed account/password mismatch toast in addition to the dialog when
            // showToast is set.
            if (code.equals("400") && context != null) {
                Toast.makeText(context, "账号和密码不匹配,请重新输入!", Toast.LENGTH_SHORT).show();
            }
            if (showToast && context != null) {
                showDialog(context, msg);
            }
        }
        return code;
    }

    /**
     * Needs an AppCompatActivity for its support FragmentManager. It shows the message with a
     * single centred confirm button under CommonDialog.TAG.
     */
    public static void showDialog(AppCompatActivity context, String message) {
        new CommonDialog()
                .setMessage(message)
                .setButtonCenterText("确定")
                .show(context.getSupportFragmentManager(), CommonDialog.TAG);
    }

}
