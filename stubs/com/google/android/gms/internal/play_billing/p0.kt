/*
 * Stands in for play-billing's shrunk helper class p0 (Kotlin collection helpers merged by R8):
 * p0(value) is the one-element list; J is checkState; Z loads a drawable; w checks a parse condition;
 * s0() gives the executor that runs tasks on the main thread;
 * T(level, tag, format, args) logs a formatted message (level 1 debug, 2 warning, else error).
 */
package com.google.android.gms.internal.play_billing

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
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

    /** Preconditions.checkState: throws when [expression] is false. */
    @JvmStatic
    fun J(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    /** The drawable with resource id [resId]. */
    @JvmStatic
    fun Z(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
    /** Throws a parse error with [message] when [condition] is false. */
    @JvmStatic
    fun w(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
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

