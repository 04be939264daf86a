/*
 * Writes verbose log lines under one fixed tag. Logging is on by default and can be switched off
 * for the whole process with setLogVisible. needInit writes the standard message for a call made
 * before init.
 */
package com.jaltavio.core;

import android.util.Log;

public class JaltavioLog {

    private static boolean isLog = true;

    public static void v(String message) {
        if (isLog) Log.v("Jaltavio SDK ::", message);
    }

    public static void needInit() {
        v("Jaltavio Pay is not initialized yet. Call JaltavioPay.init()");
    }

    public static void setLogVisible(boolean visible) {
        isLog = visible;
    }
}
