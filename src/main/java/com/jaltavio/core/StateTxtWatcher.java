/*
 * Reformats a text field after each edit, based on the type set with setType. Type 1 inserts a
 * dash before the last character when the length is a multiple of six, and type 2 inserts a space
 * when the length is a multiple of four. Type 0, the default, and any other value leave the text
 * as it is. Changes made to the Editable here fire afterTextChanged again.
 */
package com.jaltavio.core;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class StateTxtWatcher implements TextWatcher {
    private static final char space = ' ', dash = '-';


    private int type = 0;

    public StateTxtWatcher() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any failure is dropped silently and the text is left as it is. For example, setTypeUSA
        // calls charAt(-1) once the field is empty.
        try {
            switch (type) {
                case 1:
                    setTypeUSA(editable);
                    break;
                case 2:
                    setTypeCAN(editable);
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    private void setTypeCAN(Editable editable) {
        int length;

        length = editable.length();

        // A trailing space is removed when the length is a multiple of four; for example, "A1B "
        // (length 4) becomes "A1B".
        if (length > 0 && (length % 4) == 0) {
            final char c = editable.charAt(length - 1);
            if (space == c) {
                editable.delete(length - 1, length);
            }
        }

        // For "A1B2" (length 4, no space), splitting on a space gives one part, so a space is
        // inserted before the last character, giving "A1B 2". The next pass sees length 5 and
        // changes nothing.
        if (length > 0 && (length % 4) == 0) {
            char c = editable.charAt(length - 1);
            boolean isDigit =
                    length == 3 && Character.isDigit(c);

            boolean isSplit =
                    length != 3 && TextUtils.split(editable.toString(),
                            String.valueOf(space)).length <= 1;

            if (isSplit || isDigit) {
                editable.insert(length - 1, String.valueOf(space));
            }
        }
    }

    private void setTypeUSA(Editable editable) {
        int length;

        length = editable.length();
        // This is read before the length check, so an empty field throws here and afterTextChanged
        // swallows the exception.
        char c = editable.charAt(length - 1);
        if (length > 0 && (length % 6) == 0) {
            // A trailing dash at a length that is a multiple of six is removed; for example,
            // "12345-" becomes "12345".
            if (dash == c) {
                editable.delete(length - 1, length);
            }
        }

        // For "123456" (length 6, last character a digit, no dash), a dash is inserted before the
        // last character, giving "12345-6". Once a dash is present the split yields two parts, so
        // no further dash is added.
        if (length > 0 && (length % 6) == 0) {
            boolean isDigit =
                    Character.isDigit(c);

            boolean isSplit =
                    TextUtils.split(editable.toString(),
                            String.valueOf(dash)).length <= 1;
            if (isSplit && isDigit) {
                editable.insert(length - 1, String.valueOf(dash));
            }
        }
    }
}
