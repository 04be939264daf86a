/*
 * Returns the memory page size in bytes from a native method. When the static loaded flag is false
 * it first runs a library loader, and it turns every failure into null.
 */
package io.seon.androidsdk.service;

import android.content.Context;

class PageSizeUtil {

    public static Context context;
    public static boolean loaded = false;

    private native int getPageSizeInBytesNative();

    public final Integer getPageSize() {
        try {
            // Run the loader if the native library hasn't been loaded yet
            if (!loaded) {
                LibraryLoader loader = new LibraryLoader();
                try {
                    loader.run();
                } catch (Throwable e) {
                    // NOOP
                }
            }

            int bytes = getPageSizeInBytesNative();

            // A native result of -1 is treated as failure and becomes null. Any Throwable, such as
            // an UnsatisfiedLinkError when the library is absent, also yields null.
            return bytes == -1 ? null : bytes;
        } catch (Throwable e) {
            return null;
        }
    }

    public PageSizeUtil() {}
}
