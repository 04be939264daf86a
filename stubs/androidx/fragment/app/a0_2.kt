/* Stands in for the fragment manager's menu provider (shrunk androidx.fragment.app.a0_2): [a] prepares the options menu (t). */
package androidx.fragment.app

import androidx.appcompat.view.menu.MenuBuilder

fun interface MenuDispatcher {
    fun t(menu: MenuBuilder): Boolean
}

class a0_2(@JvmField val a: MenuDispatcher) : m3.r_2
