/* Stands in for Compose runtime's composable-lambda holder (shrunk F1.k): key, tracked flag, block; and rememberComposableLambda (F1.q_2). */
package F1

class k(@JvmField val key: Int, @JvmField val tracked: Boolean, @JvmField val block: Any?) {
    /** A content call (composer, changed). */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(composer: Any?, changed: Any?): Any? = (block as (Any?, Any?) -> Any?)(composer, changed)

    /** A scoped content call (scope, composer, changed). */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?, Any?) -> Any?)(scope, composer, changed)
}

object q_2 {
    /** rememberComposableLambda: made once per slot, its block updated. */
    @JvmStatic
    fun c(key: Int, block: Any, composer: x1.s_2): k {
        val remembered = composer.L()
        if (remembered is k && remembered.block === block) return remembered
        return k(key, true, block).also { composer.h0(it) }
    }
}
