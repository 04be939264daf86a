// Stands in for CameraX internals: the observable wrappers over LiveData and their observers, and the
// DeferrableSurface with its global use counts.
package camera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import completer.Completer
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger

interface ValueObserver {
    fun onValue(value: Any?)

    fun onError(error: Throwable)
}

class ObservedValue(@JvmField val value: Any?)

class LiveDataSource(private val data: MutableLiveData<Any?>) {
    fun liveData(): MutableLiveData<Any?> = data
}

class ObserverEntry(private val source: LiveDataSource) {
    fun source(): LiveDataSource = source
}

class ObserverAdapter(private val observer: ValueObserver) : Observer<Any?> {
    override fun onChanged(t: Any?) = observer.onValue(t)
}

class ObserverGroup {
    @JvmField val lock = Any()
    @JvmField val observers = HashSet<ObserverEntry>()
    @JvmField var completer: Completer? = null
    @JvmField var pendingFuture: Any? = null
}

/** An observable with a fixed value or error; reading the value of a failed one throws. */
class ImmediateObservable(value: Any?, error: Throwable?) {
    class Result(private val value_: Any?, private val error: Throwable?) {
        val value: Any?
            get() = if (error != null) throw ExecutionException(error) else value_
    }

    @JvmField val result = Result(value, error)
}

class CameraSurface(@JvmField val terminationFuture: Future<*>) {
    @JvmField val lock = Any()
    @JvmField var closed = false
    @JvmField var useCount = 0
    @JvmField var lastLog: String? = null

    fun logCounts(active: Int, total: Int, message: String) {
        lastLog = "$message[total_surfaces=$total, used_surfaces=$active](${this})"
    }

    companion object {
        @JvmField val activeCount = AtomicInteger()
        @JvmField val totalCount = AtomicInteger()
    }
}
