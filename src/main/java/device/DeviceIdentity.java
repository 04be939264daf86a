/*
 * Static device helpers: a volatile flag that any thread can set or read, and idFor, which reads
 * Settings.Secure.ANDROID_ID through the context's content resolver.
 */
package device;

import android.content.Context;
import android.provider.Settings;

/** This device's id, and whether device-id checks are forced on. */
public final class DeviceIdentity {
    private DeviceIdentity() {}

    /**
     * volatile, so a value set on one thread is seen by later reads on other threads.
     */
    private static volatile boolean forced;

    public static boolean isForced() {
        return forced;
    }

    public static void setForced(boolean value) {
        forced = value;
    }

    public static String idFor(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
