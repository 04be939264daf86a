// Stands in for React Native's view-manager delegate base (BaseViewManagerDelegate, shrunk as Ae.s0_2):
// it holds the view manager in c; setProperty is E.
package Ae

import android.view.View

open class s0_2<V : View, T>(@JvmField val c: Any?, kind: Int) {
    /** Sets the prop [key] of [view] to [value]; the base takes no props of its own here. */
    open fun E(view: V, key: String, value: Any?) {}
}
