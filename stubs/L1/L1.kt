/* Stands in for Compose ui's Modifier (shrunk package L1): modifier chains, composed modifiers and their materializing, alignments, the modifier node. */
package L1

/** Modifier. */
interface s_2 {
    fun then(other: s_2): s_2 = if (other === p_2.a) this else if (this === p_2.a) other else CombinedModifier(this, other)
}

class CombinedModifier(@JvmField val outer: s_2, @JvmField val inner: s_2) : s_2

/** The elements of a chain, outermost first. */
fun s_2.elements(): List<s_2> = when (this) {
    p_2.a -> emptyList()
    is CombinedModifier -> outer.elements() + inner.elements()
    else -> listOf(this)
}

/** Modifier's companion, the empty modifier. */
object p_2 : s_2 {
    @JvmField val a: s_2 = this
}

/** A modifier made on composition by [factory] (Modifier, Composer, Int) -> Modifier. */
class ComposedModifier(@JvmField val factory: Any) : s_2

object a_2 {
    /** Modifier.composed. */
    @JvmStatic
    fun a(modifier: s_2, factory: Any): s_2 = modifier.then(ComposedModifier(factory))

    /** materializeModifier: each composed element is made in the composer. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(modifier: s_2, composer: x1.s_2): s_2 = modifier.elements().fold(p_2.a) { acc, element ->
        acc.then(if (element is ComposedModifier)
            c((element.factory as (Any?, Any?, Any?) -> Any?)(p_2.a, composer, 0) as s_2, composer) else element)
    }
}

/** Alignment: [a] TopStart; [m] Start (horizontal). */
object d_2 {
    @JvmField val a: Any = "TopStart"
    @JvmField val m: Any = "Start"
}

/** Modifier.Node. */
abstract class r_2
