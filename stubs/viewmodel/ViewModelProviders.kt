// Stands in for lifecycle-viewmodel 2.8's ViewModelProvider.create(owner, factory) (the Int is the
// defaults mask of the shrunk call), on the ViewModelProvider of the lifecycle library in the build.
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

object ViewModelProviders {
    @JvmStatic
    fun create(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, defaults: Int): Provider =
        Provider(ViewModelProvider(owner, factory))

    class Provider(private val provider: ViewModelProvider) {
        fun <T : ViewModel> get(modelClass: KClass<T>): T = provider.get(modelClass.java)
    }
}
