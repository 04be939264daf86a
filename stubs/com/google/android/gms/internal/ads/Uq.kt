// Stands in for AppCompat's TintTypedArray under its shrunk name Uq: styled attributes of a view.
package com.google.android.gms.internal.ads

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet

class Uq private constructor(@JvmField val c: TypedArray) {
    /** The colour-state list (or single colour) at [index]. */
    fun n(index: Int): ColorStateList? = c.getColorStateList(index)

    fun H() = c.recycle()

    companion object {
        @JvmStatic
        fun F(context: Context, attrs: AttributeSet?, ids: IntArray, defStyleAttr: Int): Uq =
            Uq(context.obtainStyledAttributes(attrs, ids, defStyleAttr, 0))
    }
}
