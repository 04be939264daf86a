// The root checker (the checks of rootbeer-lib's RootBeer, which are not public there): whether any listed package is installed, and whether a binary is in an su directory.
package rootcheck;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.List;

import logging.Check;

public final class RootChecker {
    public boolean debugLoggingEnabled;
    private final Context context;

    public RootChecker(Context context) {
        this.context = context;
    }

    public boolean anyExists(List<String> packages) {
        PackageManager pm = context.getPackageManager();
        for (String name : packages) {
            try {
                pm.getPackageInfo(name, 0);
                Check.warn(name + " is installed");
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }

    public static boolean hasBinary(String name) {
        for (String dir : RootPaths.pathPrefixes()) {
            if (new File(dir + name).exists()) {
                Check.warn(dir + name + " binary detected!");
                return true;
            }
        }
        return false;
    }
}
