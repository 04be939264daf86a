/* Stands in for a Compose composable (shrunk e1.n_2): records what it is given. */
package e1

object n_2 {
    @JvmStatic
    fun d(state: d1.j_2, payload: Any?, flags: Int, extra: Any?, composer: x1.o_2, changed: Int): Any? =
        composer.record("e1.n_2.d", state, payload, flags, extra, changed)
}
