/* Stands in for Compose ui-viewbinding's fragment-container walk and its composable (shrunk N2.m_2). */
package N2

import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView

object m_2 {
    /** A composable taking a content lambda, a modifier and an update lambda. */
    @JvmStatic
    fun d(content: bf.f_2, modifier: L1.s_2, update: bf.c_2, composer: x1.o_2, changed: Int): Any? =
        composer.record("N2.m_2.d", content, modifier, update, changed)

    /** Run [action] on each FragmentContainerView in the tree. */
    @JvmStatic
    fun i(group: ViewGroup, action: (FragmentContainerView) -> Unit) {
        if (group is FragmentContainerView) {
            action(group)
            return
        }
        for (index in 0 until group.childCount) (group.getChildAt(index) as? ViewGroup)?.let { i(it, action) }
    }
}
