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
   * The dexContent string is passed as the dex path, and classes found there win over the parent
   * loader's copies.
   */
  public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String dexContent) {
    return new DelegateLastClassLoader(dexContent, parent);
  }

  public static void noOp() {}
}
