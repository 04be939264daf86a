/*
 * Stands in for androidx.coordinatorlayout's CoordinatorLayout (not on the class path): a view group that
 * keeps the last window insets [l0] and whether it draws the status-bar background [m0].
 */
package androidx.coordinatorlayout.widget

import android.content.Context
import android.view.ViewGroup

open class CoordinatorLayout(context: Context) : ViewGroup(context) {
    @JvmField var l0: m3.E0_2? = null
    @JvmField var m0 = false

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}
