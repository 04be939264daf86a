// Stands in for androidx MediatorLiveData: observes its sources while it has active observers.
package livedata

import androidx.lifecycle.N_2
import androidx.lifecycle.S_2
import java.util.concurrent.ConcurrentHashMap

class MergedLiveData : N_2() {
    @JvmField val sources = ConcurrentHashMap<N_2, S_2>()

    override fun onActive() = sources.values.forEach { it.a.observeForever(it) }

    override fun onInactive() = sources.values.forEach { it.a.removeObserver(it) }
}
