/* Stands in for a Compose runtime helper (shrunk o0.u_2): remembers the composite key hash and applies its setter. */
package o0

object u_2 {
    @JvmStatic
    fun l(hash: Int, composer: x1.s_2, value: Int, setter: Any) {
        composer.h0(hash)
        x1.t_2.u(setter, value, composer)
    }
}
