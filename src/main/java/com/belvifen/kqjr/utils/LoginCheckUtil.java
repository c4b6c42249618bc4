/*
 * Validates login and registration input as a chain: each check returns this on success or null on
 * failure, toasting a message when enableToast is on. A chained call such as
 * with(ctx).checkPhone(p).checkCode(c).complete(cb) therefore throws NullPointerException at the
 * step after the first failure, so the callback runs only when every check passed. The methods
 * declare throws Exception, so callers must handle it.
 */
package com.belvifen.kqjr.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.Toast;

import com.symenix.xinrencaifu.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginCheckUtil {
    /**
     * Both bounds are inclusive: lengths 6 through 20 pass.
     */
    private static final int Min_length = 6;// 验证输入密码的时候
    private static final int Max_length = 20;// 验证输入密码的时候

    Context context;
    boolean enableToast = true;

    public LoginCheckUtil(Context context) {
        this.context = context;
    }

    public LoginCheckUtil(Context context, boolean enableToast) {
        this.context = context;
        this.enableToast = enableToast;
    }

    public static LoginCheckUtil with(Context context, boolean enableToast) {
        return new LoginCheckUtil(context, enableToast);
    }

    public static LoginCheckUtil with(Context context) {
        return new LoginCheckUtil(context);
    }

    public void setEnableToast(boolean enableToast) {
        this.enableToast = enableToast;
    }

    public boolean isEnableToast() {
        return enableToast;
    }

    public LoginCheckUtil checkPassWordLength(String _psw) throws Exception {

        // A null password throws NullPointerException here rather than returning null.
        if (_psw.toString().length() > Max_length
                || _psw.toString().length() < Min_length) {
            if (enableToast)
                Toast.makeText(
                        context,
                        context.getResources().getString(
                                R.string.password_length_not_true),
                        Toast.LENGTH_SHORT).show();
            return null;
        }
        return this;
    }

    public LoginCheckUtil checkPhone(String phone) throws Exception {
        // Null or empty input fails before the regex runs, so checkCellphone never receives null
        // from this path.
        if (TextUtils.isEmpty(phone) || !checkCellphone(phone)) {
            // This check shows its toast whatever enableToast is set to.
            Toast.makeText(context, "请输入格式正确的手机号", Toast.LENGTH_SHORT)
                    .show();
        } else {
            return this;
        }
        return null;
    }


    public LoginCheckUtil checkCode(String code) throws Exception {
        // Null is treated as empty, so it fails the check.
        code = code == null ? "" : code;
        if (code.length() <= 0) {
            if (enableToast)
                Toast.makeText(context,
                        context.getResources().getString(R.string.code_not_input),
                        Toast.LENGTH_SHORT).show();
            return null;
        }

        return this;
    }

    public LoginCheckUtil checkPassWordSame(String after, String next) throws Exception {
        // Null and empty are treated alike, so two null entries count as the same and pass.
        after = after == null ? "" : after;
        next = next == null ? "" : next;
        if (!after.equals(next)) {
            if (enableToast)
                Toast.makeText(context,
                        context.getResources().getString(R.string.code_not_same),
                        Toast.LENGTH_SHORT).show();
            return null;
        }
        return this;
    }

    public LoginCheckUtil checkCheckBox(CheckBox checkBox) {
        // A null CheckBox returns null without a toast; an unchecked one toasts only when enabled.
        if (checkBox != null) {
            if (checkBox.isChecked())
                return this;
            else {
                if (enableToast)
                    Toast.makeText(context, context.getString(R.string.please_check_box), Toast.LENGTH_SHORT).show();
            }
        } else {
            return null;
        }
        return null;
    }

    public void complete(Complete complete) throws Exception {
        // A null callback is ignored.
        if (complete != null)
            complete.complete();
    }

    public interface Complete {
        void complete();
    }


    public static boolean checkCellphone(final String cellphone) {
        // Accepts exactly 11 digits starting with 1 and a second digit from 3 to 9: 13800000000
        // passes, 12800000000 fails.
        String regex = "^((1[3-9]))\\d{9}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(cellphone);
        return m.matches();
    }

}
