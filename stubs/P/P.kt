/*
 * Stands in for AppCompat's ToolbarActionBar (shrunk P.J_2, package-private in the library): its decor
 * toolbar [a], whose [a] is the real Toolbar, and the window callback [b].
 */
package P

import android.view.Window
import androidx.appcompat.widget.Toolbar

class DecorToolbar(@JvmField val a: Toolbar)

class J_2(@JvmField val a: DecorToolbar, @JvmField val b: Window.Callback)
