// Stands in for the native-library loader (ReLinker-like) that loads the device's native library
// "seon": that library exists only on a device, so each load asked for is recorded.
package me;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class NativeLibraryLoader {
    public static final Set<String> loaded = ConcurrentHashMap.newKeySet();

    public void loadLibrary(Context context, String library) {
        loaded.add(library);
    }
}
