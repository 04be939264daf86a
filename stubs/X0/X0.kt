/* Stands in for Compose's dropdown-menu scope (shrunk package X0): records the entries added to it; and two
 * composables that record what they are given. */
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

/** A composable's state argument. */
open class c_2

/** Composables: b with a defaults mask, a with app content. */
object i {
    @JvmStatic
    fun b(modifier: L1.s_2, state: c_2, update: bf.c_2, composer: x1.o_2, changed: Int, defaults: Int): Any? =
        composer.record("X0.i.b", modifier, state, update, changed, defaults)

    @JvmStatic
    fun a(state: c_2, modifier: L1.s_2, content: app.wrapper.ComposableContent, composer: x1.o_2, changed: Int): Any? =
        composer.record("X0.i.a", state, modifier, content, changed)
}
