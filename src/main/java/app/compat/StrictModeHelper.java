/*
 * Lets a StrictMode VM policy builder permit unsafe intent launches, returning it for chaining.
 */
package app.compat;

import android.os.StrictMode;

public abstract class StrictModeHelper {
    public static StrictMode.VmPolicy.Builder allowUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }
}
