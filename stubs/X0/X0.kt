/* Stands in for Compose's dropdown-menu scope (shrunk package X0): records the entries added to it. */
package X0

import F1.k

/** An entry: label lambda, icon (composable lambda or null), onClick. */
class MenuEntry(@JvmField val label: () -> Any?, @JvmField val icon: k?, @JvmField val onClick: () -> Any?)

/** Dropdown scope: its entries [a]. */
class e_2 {
    @JvmField val a: MutableList<Any> = ArrayList()

    companion object {
        @JvmStatic
        fun b(scope: e_2, label: () -> Any?, icon: k?, onClick: () -> Any?, mask: Int) {
            scope.a.add(MenuEntry(label, icon, onClick))
        }
    }
}

object b_2 {
    /** The separator entry. */
    @JvmField val b = Any()
}
