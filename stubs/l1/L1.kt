/*
 * Stands in for Compose foundation's text context-menu model (shrunk package l1): components,
 * item keys, the separator, smart-action items, the menu data and the menu session.
 */
package l1

import android.view.textclassifier.TextClassification

open class b_2

/** Item: key [a], label [b], icon attribute [c] (0: none), onClick [d] (given the session). */
class d_2(@JvmField val a: Any, @JvmField val b: String, @JvmField val c: Int, @JvmField val d: (Any?) -> Any?) : b_2()

/** Item keys: cut, copy, paste, select all. */
object e_2 {
    @JvmField val a = Any()
    @JvmField val b = Any()
    @JvmField val c = Any()
    @JvmField val d = Any()
}

class f_2 private constructor() : b_2() {
    companion object {
        /** The separator. */
        @JvmField val b = f_2()
    }
}

/** Smart action of a classification [b]; [c] is the action index (negative: the classification's own). */
class h(@JvmField val b: TextClassification, @JvmField val c: Int) : b_2()

/** Menu data: its components [a]. */
class c_2(@JvmField val a: List<b_2>)

/** Menu session: records closing. */
open class g_2 {
    @JvmField var closed = false

    open fun close() {
        closed = true
    }
}
