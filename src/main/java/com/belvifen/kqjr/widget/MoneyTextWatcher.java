/*
 * Edits the amount text in place after each change: it puts a 0 in front of a leading dot and cuts
 * any digits past the second decimal place.
 */
package com.belvifen.kqjr.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 描述：金额输入限制: 小数点后最多两位, 以小数点开头时补 0
 */
public class MoneyTextWatcher implements TextWatcher {
    private final EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.startsWith(".")) {
            // Changing the Editable here runs afterTextChanged again with the new text, so this
            // pass returns instead of working on the old string.
            s.insert(0, "0");
            return;
        }
        int dot = text.indexOf('.');
        // Example: "12.345" has its dot at 2 and length 6, so 3 digits follow; deleting from index
        // 5 leaves "12.34".
        if (dot >= 0 && text.length() - dot - 1 > 2) {
            s.delete(dot + 3, text.length());
            editText.setSelection(s.length());
        }
    }
}
