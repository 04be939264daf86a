/* Stands in for Compose ui-viewbinding's fragment-container walk (shrunk N2.m_2). */
package N2

import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView

object m_2 {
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
