/*
 * Dialog button listener whose onClick hands the dialog and the pressed button index to
 * FUtils.onDismissClicked.
 */
package com.stripe.android.financialconnections.lite;

import android.content.DialogInterface;

import com.jaltavio.util.FUtils;

/**
 * The cancel dialog's "No" button: closes the dialog.
 */
public final class b_2 implements DialogInterface.OnClickListener {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FUtils.onDismissClicked(dialog, which);
    }
}
