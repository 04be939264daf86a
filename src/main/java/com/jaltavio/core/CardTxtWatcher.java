/*
 * TextWatcher for the card-number field. After each edit it strips every non-digit and regroups
 * the digits in blocks of four. It writes the grouped text back only when it differs from the
 * field and moves the cursor to the end. Then it sets the brand icon from the leading digits.
 */
package com.jaltavio.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.quicklist.apps.R;

// Groups the card number in fours ("4111 1111 1111 1111") and shows the card brand in the icon.
class CardTxtWatcher implements TextWatcher {
    private static final char space = ' ';

    private final EditText cardNumber;
    private final ImageView brandIcon;

    public CardTxtWatcher(EditText cardNumber, ImageView brandIcon) {
        this.cardNumber = cardNumber;
        this.brandIcon = brandIcon;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            // Removes spaces and any other non-digit, so pasted or already grouped input is
            // normalised before regrouping.
            String digits = editable.toString().replaceAll("\\D", "");
            StringBuilder grouped = new StringBuilder();
            for (int i = 0; i < digits.length(); i++) {
                // A space goes before index 4, 8, 12 and so on. For example, 16 digits give four
                // groups with three spaces and no trailing space.
                if (i > 0 && i % 4 == 0) {
                    grouped.append(space);
                }
                grouped.append(digits.charAt(i));
            }
            // Replacing the text calls the watcher again; the second pass finds it already grouped.
            if (!grouped.toString().equals(editable.toString())) {
                editable.replace(0, editable.length(), grouped);
                // The caret is always moved to the end after a rewrite, even when the edit was
                // made in the middle.
                cardNumber.setSelection(cardNumber.getText().length());
            }
            // Runs on every pass, including the re-entrant one, so the icon follows the latest
            // digits.
            brandIcon.setImageResource(brandIcon(digits));
        } catch (Exception ignored) {
        }
    }

    /**
     * Visa starts with 4, Mastercard with 51-55 or 2221-2720, American Express with 34 or 37.
     */
    static int brandIcon(String digits) {
        // Each prefix is -1 when there are too few digits, so short input matches no range. For
        // example, "2221" gives two = 22 and four = 2221, which falls in the Mastercard range.
        int two = digits.length() >= 2 ? Integer.parseInt(digits.substring(0, 2)) : -1;
        int four = digits.length() >= 4 ? Integer.parseInt(digits.substring(0, 4)) : -1;
        // Visa is tested first, so a number starting with 4 is Visa whatever follows.
        if (digits.startsWith("4")) {
            return R.drawable.ic_card_visa;
        }
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            return R.drawable.ic_card_master;
        }
        // For example, "3714" gives two = 37, American Express. Anything unmatched, including
        // empty input, falls through to the generic card icon.
        if (two == 34 || two == 37) {
            return R.drawable.ic_card_amex;
        }
        return R.drawable.ic_card;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
