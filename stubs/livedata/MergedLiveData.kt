// Stands in for androidx MediatorLiveData: observes its sources while it has active observers.
package livedata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.S_2
import java.util.concurrent.ConcurrentHashMap

class MergedLiveData : MutableLiveData<Any?>() {
    @JvmField val sources = ConcurrentHashMap<MutableLiveData<Any?>, S_2>()

    override fun onActive() = sources.values.forEach { it.a.observeForever(it) }

    override fun onInactive() = sources.values.forEach { it.a.removeObserver(it) }
}
