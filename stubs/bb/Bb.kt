/* Stands in for Compose foundation's text undo manager (shrunk bb): the stack entry and the manager; and Realtime Database's token callback (bb.z_2). */
package bb

import B2.A_2

/** Stack entry: [b] the entry below, [c] the value. */
class W_2(@JvmField val typeId: Int, @JvmField val b: Any?, @JvmField val c: Any?)

/** Undo stack [a], redo stack [b], stored characters [c]. */
class UndoManager {
    @JvmField var a: W_2? = null
    @JvmField var b: W_2? = null
    @JvmField var c: Int = 0

    /** makeSnapshot: push a value that differs from the top (same text replaces the top). */
    fun a(value: A_2) {
        val top = a
        if (top != null && top.c == value) return
        if (top != null && (top.c as A_2).a == value.a) {
            a = W_2(17, top.b, value)
            return
        }
        a = W_2(17, top, value)
        b = null
        c += value.a.b.length
    }
}

/** Realtime Database's GetTokenCallback: the token, or the error. */
interface z_2 {
    fun onSuccess(token: String?)

    fun onError(error: String?)
}
