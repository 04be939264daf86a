/*
 * Stands in for play-billing's shrunk helper class p0 (Kotlin collection helpers merged by R8):
 * p0(value) is the one-element list; s0() gives the executor that runs tasks on the main thread;
 * T(level, tag, format, args) logs a formatted message (level 1 debug, 2 warning, else error).
 */
package com.google.android.gms.internal.play_billing

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.Executor

object p0 {
    /** A list holding just [value]. */
    @JvmStatic
    fun p0(value: Any?): List<Any?> = listOf(value)

    @JvmStatic
    fun s0(): Executor {
        val handler = Handler(Looper.getMainLooper())
        return Executor { handler.post(it) }
    }

    @JvmStatic
    fun T(level: Int, tag: String, format: String, vararg args: Any?) {
        val message = String.format(format, *args)
        when (level) {
            1 -> Log.d(tag, message)
            2 -> Log.w(tag, message)
            else -> Log.e(tag, message)
        }
    }
}
