/*
 * After each edit, at lengths divisible by three, either drops a trailing slash or inserts one
 * before the last digit when the text has no slash yet.
 */
package com.jaltavio.core;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

// Formats card expiry input as MM/YY by inserting or removing the slash.
class ExpTxtWatcher implements TextWatcher {
    private static final char slash='/';

    public ExpTxtWatcher() {}

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            int len = editable.length();
            // On empty text, charAt(-1) throws and the catch swallows it, so the len > 0 checks
            // never see zero.
            char last = editable.charAt(len-1);
            if(len > 0 && len % 3 == 0 && slash == last) {
                editable.delete(len - 1, len);
            }
            // Both len and last still hold their values from before any deletion. After a slash is
            // removed, last is '/', so this branch is skipped.
            if(len > 0 && len % 3 == 0 && Character.isDigit(last)) {
                String[] parts = TextUtils.split(editable.toString(), String.valueOf(slash));
                if (parts.length <= 1) {
                    // Example: "123" splits into one part, so a slash goes in at index 2, giving
                    // "12/3". That edit calls this method again with length 4, which matches
                    // neither branch.
                    editable.insert(len - 1, String.valueOf(slash));
                }
            }

        } catch (Exception ignored) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }
}
