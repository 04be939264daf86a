package dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the SDK's picker dialogs (FCountries, FStates).
 */
public class BaseDialogFragment extends DialogFragment {
}
