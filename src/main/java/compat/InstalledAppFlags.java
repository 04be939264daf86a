package compat;

import android.content.pm.PackageManager;

/**
 * The flags of an installed-applications query on API 33 and up, the same as the int flags below it.
 */
public final class InstalledAppFlags {
    public static PackageManager.ApplicationInfoFlags applicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }
}
