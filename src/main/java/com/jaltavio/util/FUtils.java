/*
 * Static helpers for the payment screens: null-safe string trimming, progress-bar tinting, a
 * connectivity check, and a yes/no confirmation dialog that cannot be cancelled. The dialog's
 * cancel path finishes the activity and reports the cancellation with code "1002" to the pay
 * listener held by JaltavioPay. The dismiss path only closes the dialog.
 */
package com.jaltavio.util;

import dialog.AppDialog;
import dialog.AppDialogBuilder;
import dialog.DialogParams;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;
import android.widget.ProgressBar;

import com.jaltavio.core.FPayListener;
import com.jaltavio.core.JaltavioPay;
import com.quicklist.apps.R;
import com.stripe.android.financialconnections.lite.a_2;
import com.stripe.android.financialconnections.lite.b_2;

public class FUtils {

    /**
     * The activity is finished before the listener is told. The notification is skipped when no
     * listener is registered. Any exception is only printed, so callers never see a failure.
     */
    private static void cancelTransaction(Activity activity) {
        try {
            activity.finish();
            FPayListener payListener = JaltavioPay.getPayListener();
            if (payListener != null) {
                payListener.onTransactionCancelled("1002");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the color actually applied, so an empty input comes back as the default. A null
     * color throws inside the try and is returned as null. An unparsable one leaves the drawable
     * untinted but is still returned unchanged.
     */
    public static String changeProgressColor(ProgressBar progressBar, String color) {
        try {
            if (color.isEmpty()) {
                color = "#1654C3";
            }
            Drawable drawable = progressBar.getIndeterminateDrawable();
            // API 29 and newer use BlendModeColorFilter, while older versions use the PorterDuff
            // overload. Both use SRC_IN, so the color fills the drawable's own shape.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BlendModeColorFilter filter = new BlendModeColorFilter(
                        Color.parseColor(color), BlendMode.SRC_IN);
                drawable.setColorFilter(filter);
            } else {
                drawable.setColorFilter(
                        Color.parseColor(color), PorterDuff.Mode.SRC_IN);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return color;
    }

    public static String clearNull(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Does nothing for a null or hidden dialog, and a failure while dismissing is logged rather
     * than thrown.
     */
    public static void dismissDialog(AppDialog progressDialog) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            Log.e("Jaltavio SDK:", "dialog error");
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Needs the network-state permission. It returns false when there is no active network or
        // that network is not connected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    // Entry points for the alert dialog's button listeners.
    public static void onDismissClicked(DialogInterface dialog, int id) {
        handleDismiss(dialog, id);
    }

    public static void onCancelClicked(Activity activity, DialogInterface dialog, int id) {
        handleCancel(activity, dialog, id);
    }

    /**
     * The dialog and id are ignored; cancelTransaction finishes the activity, which takes the
     * dialog with it.
     */
    private static void handleCancel(Activity activity, DialogInterface dialog, int id) {
        cancelTransaction(activity);
    }

    private static void handleDismiss(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Builds and shows the dialog at once. If either step throws, it returns null, so callers must
     * allow for a null result; dismissDialog already accepts one.
     */
    public static AppDialog showAlertDialog(Activity activity) {
        try {
            AppDialogBuilder builder = new AppDialogBuilder(activity);
            DialogParams params = builder.params;
            params.title = params.context.getText(R.string.fls_con_cancel);
            params.message = activity.getString(R.string.fls_alt_msg);
            params.cancelable = false;
            // "Yes" cancels the transaction, "No" just closes the dialog
            a_2 cancelListener = new a_2(activity, 1);
            params.positiveButtonText = params.context.getText(R.string.fls_yes);
            params.positiveButtonListener = cancelListener;
            b_2 dismissListener = new b_2(2);
            params.negativeButtonText = params.context.getText(R.string.fls_no);
            params.negativeButtonListener = dismissListener;
            AppDialog alert = builder.create();
            alert.show();
            return alert;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
