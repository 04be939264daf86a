// Stands in for the JNI bridge of the device's native library "seon": it holds whether the library
// was loaded in this process; none of the library's own methods is called.
package io.seon.androidsdk.service;

public final class JNIHandler {
    public static boolean libraryLoaded;
}
