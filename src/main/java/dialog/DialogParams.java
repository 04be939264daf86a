/*
 * Mutable settings that AppDialogBuilder.create reads. Only the context is fixed when they are
 * made.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * What AppDialogBuilder puts into the dialog it creates.
 */
public class DialogParams {

    public final Context context;
    public CharSequence title;
    public CharSequence message;
    /**
     * Defaults to true, so the back button cancels the dialog unless a caller clears this flag.
     */
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
