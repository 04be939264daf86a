// The root checker's logger (like RootBeer's QLog): logs to logcat.
package logging;

import android.util.Log;

public final class Check {
    public static int logLevel = 0;

    public static void warn(String message) {
        Log.w("RootCheck", message);
    }

    public static void error(String message) {
        Log.e("RootCheck", message);
    }
}
