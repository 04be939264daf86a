/*
 * Stands in for shrunk names in m3: a Media3 listener event (h: which event it is, [a]), and androidx.core's
 * insets listener, window insets and menu provider.
 */
package m3

import android.view.View

class h(@JvmField val a: Int)

/** The insets' implementation: s() is isConsumed. */
data class InsetsImpl(private val consumed: Boolean) {
    fun s(): Boolean = consumed
}

/** WindowInsetsCompat: [a] its implementation, d() the top system-window inset. */
data class E0_2(@JvmField val a: InsetsImpl, private val top: Int) {
    fun d(): Int = top
}

/** OnApplyWindowInsetsListener. */
interface w_2 {
    fun j(view: View, insets: E0_2): E0_2
}

/** MenuProvider. */
interface r_2