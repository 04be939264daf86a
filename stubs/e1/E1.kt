/* Stands in for Compose under the shrunk package e1: a material draw lambda (s_2: the outlined border's label cut-out,
 * its size and padding) and a composable (n_2) that records what it is given. */
package e1

data class s_2(@JvmField val labelSize: Long, @JvmField val padding: b1.l0_2, @JvmField val kind: Int)

object n_2 {
    @JvmStatic
    fun d(state: d1.j_2, payload: Any?, flags: Int, extra: Any?, composer: x1.o_2, changed: Int): Any? =
        composer.record("e1.n_2.d", state, payload, flags, extra, changed)
}
