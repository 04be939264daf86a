/* Stands in for Compose ui-viewbinding's fragment removal lambda (shrunk A2.k), and ui-text's font resolver and font types. */
package A2

import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

/** Removes the container's fragment at once, unless the manager's state is saved. */
class k(private val manager: FragmentManager?, private val kind: Int) : (FragmentContainerView) -> Unit {
    override fun invoke(container: FragmentContainerView) {
        val fragment = manager?.findFragmentById(container.id) ?: return
        if (!manager.isStateSaved) manager.beginTransaction().remove(fragment).commitNow()
    }
}

/** FontFamily.Resolver. */
interface i

/** FontWeight; [Y] Normal. */
data class w_2(@JvmField val weight: Int) {
    companion object {
        @JvmField val Y = w_2(400)
    }
}

data class FontStyle(@JvmField val a: Int)

data class FontSynthesis(@JvmField val a: Int)

/** The resolver: [b] resolves a typeface state; [resolved] what it was asked for. */
class m_2 : i {
    @JvmField val resolved = ArrayList<List<Any?>>()

    fun b(family: Any?, weight: w_2, style: Int, synthesis: Int): x1.h1_2 {
        val request = listOf(family, weight, style, synthesis)
        resolved.add(request)
        return x1.e0_2(request)
    }
}
