// Stands in for Firebase components' OptionalProvider and LazySet.
package providers

import inject.ValueProvider

class DeferredProvider {
    fun interface Handler {
        fun handle(provider: ValueProvider)
    }

    @JvmField var delegate: ValueProvider = EMPTY_PROVIDER
    /** Firebase's no-op handler until someone waits for the provider. */
    @JvmField var pendingHandler: Handler? = Handler {}

    companion object {
        @JvmField
        val EMPTY_PROVIDER = ValueProvider { null }
    }
}

class LazyProviderSet {
    @JvmField var values: MutableCollection<Any?>? = null
    @JvmField val pendingProviders = ArrayList<ValueProvider>()
}
