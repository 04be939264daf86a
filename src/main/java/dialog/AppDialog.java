package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The SDK's alert dialog, made by AppDialogBuilder.
 */
public class AppDialog extends AlertDialog {

    public AppDialog(Context context) {
        super(context);
    }
}
