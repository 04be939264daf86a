/* Stands in for androidx's window insets (WindowInsetsCompat) and the listener a view applies them with. */
package insets

import android.view.View

class WindowInsetsState(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int) {
    companion object {
        /** Insets that were taken up, so none are left for the children. */
        @JvmField
        val CONSUMED = WindowInsetsState(0, 0, 0, 0)
    }
}

interface InsetsListener {
    fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState
}
