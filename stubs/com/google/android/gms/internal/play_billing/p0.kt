// Stands in for the shrunk Play Billing helper class p0 (Kotlin collection helpers merged by R8).
package com.google.android.gms.internal.play_billing

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object p0 {
    /** A list holding just [value]. */
    @JvmStatic
    fun p0(value: Any?): List<Any?> = listOf(value)

    /** Preconditions.checkState: throws when [expression] is false. */
    @JvmStatic
    fun J(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    /** The drawable with resource id [resId]. */
    @JvmStatic
    fun Z(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
}
