package com.stripe.android.financialconnections.lite;

import android.app.Activity;
import android.content.DialogInterface;

import com.jaltavio.util.FUtils;

/**
 * The cancel dialog's "Yes" button: cancels the transaction of the given activity.
 */
public final class a_2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;

    public a_2(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FUtils.onCancelClicked(this.activity, dialog, which);
    }
}
