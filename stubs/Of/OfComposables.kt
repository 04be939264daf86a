/* Stands in for a lifecycle-aware composable (shrunk Of.b_2): records what it is given. */
package Of

object b_2 {
    @JvmStatic
    fun d(owner: androidx.lifecycle.E_2, scope: V3.c_2, effect: bf.c_2, composer: x1.o_2, changed: Int): Any? =
        composer.record("Of.b_2.d", owner, scope, effect, changed)
}
