package builder;

import android.content.Context;
import android.content.DialogInterface;

import dialog.AppDialog;
import dialog.DialogParams;

/**
 * Builds an AppDialog from the params that the caller fills in.
 */
public class ModuleLock {

    public final DialogParams params;

    public ModuleLock(Context context) {
        params = new DialogParams(context);
    }

    public AppDialog create() {
        AppDialog dialog = new AppDialog(params.context);
        dialog.setTitle(params.title);
        dialog.setMessage(params.message);
        dialog.setCancelable(params.cancelable);
        if (params.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        }
        return dialog;
    }
}
