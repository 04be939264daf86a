// Stands in for AndroidX Navigation's back-stack entry (NavBackStackEntry with its state: attached
// to saved state, lifecycle, owner, default view-model factory), on the real lifecycle and
// savedstate libraries; and for a merged lambda class of the navigation code (NavigationLambda).
package navigation

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import java.lang.ref.WeakReference
import navstate.SavedStateHolder

class BackStackEntry(arguments: Bundle?) : LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner {
    private val registry = LifecycleRegistry(this)
    private val savedState = SavedStateRegistryController.create(this)
    private val store = ViewModelStore()
    @JvmField val state = State(this, arguments)

    override fun getLifecycle(): Lifecycle = registry
    override fun getViewModelStore(): ViewModelStore = store
    override fun getSavedStateRegistry(): SavedStateRegistry = savedState.savedStateRegistry

    /** Moves the entry to [target]; the first move restores its saved state, which attaches it. */
    fun moveTo(target: Lifecycle.State) {
        if (!state.attached) {
            savedState.performRestore(null)
            state.attached = true
        }
        registry.currentState = target
    }

    class State(@JvmField val owner: BackStackEntry, arguments: Bundle?) {
        @JvmField var attached = false
        val lifecycle: Lifecycle get() = owner.lifecycle
        /** Makes SavedStateHolders whose handles start from the entry's arguments. */
        @JvmField val defaultFactory: Lazy<ViewModelProvider.Factory> = lazy {
            object : AbstractSavedStateViewModelFactory(owner, arguments) {
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    modelClass.cast(SavedStateHolder(handle))!!
            }
        }
    }
}

/** Kind 10, the only one built here: matches a listener reference whose referent is gone. */
class NavigationLambda(kind: Int) : (Any?) -> Boolean {
    override fun invoke(listener: Any?): Boolean = (listener as WeakReference<*>).get() == null
}
