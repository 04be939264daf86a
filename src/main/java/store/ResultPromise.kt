package store

import java.util.concurrent.atomic.AtomicBoolean

/** Hands one result (a value map or an error map) to the waiting caller; a later resolve is ignored. */
class ResultPromise(private val onResult: (Any?) -> Unit) {
    private val resolved = AtomicBoolean()

    fun resolve(value: Any?) {
        if (resolved.compareAndSet(false, true)) onResult(value)
    }
}
