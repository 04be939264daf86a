/* Stands in for a Compose merged lambda (shrunk F2.a_2), kind 15: the selection magnifier's composed body. */
package F2

/** The magnifier modifier: its centre and size-changed callbacks. */
data class MagnifierModifier(val sourceCenter: bf.a_2, val onSizeChanged: bf.c_2) : L1.s_2

class a_2(private val kind: Int, private val center: bf.a_2, private val onSizeChanged: bf.c_2) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? =
        (modifier as L1.s_2).then(MagnifierModifier(center, onSizeChanged))
}
