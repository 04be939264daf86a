/* Stands in for Compose ui-viewbinding's fragment removal lambda (shrunk A2.k). */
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
