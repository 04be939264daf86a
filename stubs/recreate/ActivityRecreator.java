/*
 * Stands in for androidx.core's ActivityRecreator (package-private in the library): the activity-thread
 * members that an API 26/27 relaunch goes through, looked up once by reflection; null where the
 * platform has none.
 */
package recreate;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Holds only the reflected lookups, while androidx.core's ActivityRecreator also has the recreate
 * method that uses them.
 */
public final class ActivityRecreator {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThreadClass = find("android.app.ActivityThread");
    public static final Field mainThreadField = field("mMainThread");
    public static final Field tokenField = field("mToken");
    public static final Method performStopMethod =
            method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopMethodAlt = method("performStopActivity", IBinder.class, boolean.class);
    /**
     * Looked up on every API level here, whereas androidx.core looks it up only on API 26 and 27.
     */
    public static final Method requestRelaunchMethod = method("requestRelaunchActivity", IBinder.class, List.class,
            List.class, int.class, boolean.class, Configuration.class, Configuration.class, boolean.class,
            boolean.class);

    private ActivityRecreator() {}

    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field f = Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... types) {
        if (activityThreadClass == null) return null;
        try {
            Method m = activityThreadClass.getDeclaredMethod(name, types);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }
}
