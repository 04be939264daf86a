package io.seon.androidsdk.service;

import android.util.Log;

/**
 * The fingerprint code's error log.
 */
final class Logger {
    static void error(String where, Throwable t) {
        Log.e("SEON", where, t);
    }
}
