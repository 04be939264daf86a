package app.security;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;

/** Helper methods for newer platform APIs. */
public abstract class WindowHelper {
  /**
   * setShowWhenLocked and DelegateLastClassLoader exist only from API level 27, so callers must
   * check the SDK level first.
   */
  public static void showWhenLocked(Activity activity) {
    activity.setShowWhenLocked(true);
  }

  /**
   * Classes found on dexPath win over the parent loader's copies.
   */
  public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String dexPath) {
    return new DelegateLastClassLoader(dexPath, parent);
  }

  public static void noOp() {}
}
