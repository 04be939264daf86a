/*
 * Stands in for the menu-host internals that newer AppCompat Toolbars keep privately (the menu view's
 * presenter a.r0, the menu host E0 with its providers b, the menu-builder callback M0); the AppCompat 1.3.1
 * on the class path has none, so they are kept per toolbar here. The presenter reads the toolbar's overflow.
 */
package androidx.appcompat.widget

import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

class MenuPresenter(private val toolbar: Toolbar) {
    fun k(): Boolean = toolbar.isOverflowMenuShowing
}

class ToolbarMenuView(toolbar: Toolbar) {
    @JvmField val r0: MenuPresenter? = MenuPresenter(toolbar)
}

class MenuHost {
    @JvmField val b = CopyOnWriteArrayList<m3.r_2>()
    @JvmField var callback: U.j_2? = null
}

private val hosts = WeakHashMap<Toolbar, MenuHost>()

val Toolbar.a: ToolbarMenuView get() = ToolbarMenuView(this)

val Toolbar.E0: MenuHost get() = synchronized(hosts) { hosts.getOrPut(this) { MenuHost() } }

var Toolbar.M0: U.j_2?
    get() = E0.callback
    set(value) { E0.callback = value }
