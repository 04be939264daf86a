// Stands in for AppCompat's shrunk DrawableUtils (n0_2) and drawable-manager tint helper (r_2).
package androidx.appcompat.widget

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import common.TintInfo

object n0_2 {
    /** Fixes up a drawable before tinting; nothing needs fixing on the API levels served here. */
    @JvmStatic
    fun a(drawable: Drawable) {
    }

    /** The PorterDuff mode of the XML tintMode enum [value], or [defaultMode]. */
    @JvmStatic
    fun c(value: Int, defaultMode: PorterDuff.Mode?): PorterDuff.Mode? = when (value) {
        3 -> PorterDuff.Mode.SRC_OVER
        5 -> PorterDuff.Mode.SRC_IN
        9 -> PorterDuff.Mode.SRC_ATOP
        14 -> PorterDuff.Mode.MULTIPLY
        15 -> PorterDuff.Mode.SCREEN
        16 -> PorterDuff.Mode.ADD
        else -> defaultMode
    }
}

object r_2 {
    /** Applies [tint] to [drawable] as a colour filter for the view's [state]. */
    @JvmStatic
    fun e(drawable: Drawable, tint: TintInfo, state: IntArray) {
        if (tint.hasTintList || tint.hasTintMode) {
            val color = tint.tintList?.getColorForState(state, 0) ?: 0
            drawable.colorFilter = PorterDuffColorFilter(color, tint.tintMode ?: PorterDuff.Mode.SRC_IN)
        } else {
            drawable.clearColorFilter()
        }
    }
}
