/*
 * Callers fill the public params and then call create. create copies the title, message and
 * cancelable flag onto a new AppDialog and adds only the buttons whose text is set.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds an AppDialog from the params that the caller fills in.
 */
public class AppDialogBuilder {

    public final DialogParams params;

    public AppDialogBuilder(Context context) {
        params = new DialogParams(context);
    }

    /**
     * Each call builds a new dialog from the current params, so later edits to params do not
     * change dialogs already created.
     */
    public AppDialog create() {
        AppDialog dialog = new AppDialog(params.context);
        dialog.setTitle(params.title);
        dialog.setMessage(params.message);
        dialog.setCancelable(params.cancelable);
        // A null text leaves that button off even if a listener is set.
        if (params.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        }
        return dialog;
    }
}
