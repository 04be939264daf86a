// Stands in for Media3's ConditionVariable and a request processor that keeps its latest result.
package engine

import requests.Request
import java.util.concurrent.atomic.AtomicReference

class Signal {
    @Volatile @JvmField var isOpen = false

    fun open() {
        isOpen = true
    }
}

class RequestProcessor(@JvmField val config: Any?, private val handler: (Request, Any?, Int) -> Any?) {
    @JvmField val latestResult = AtomicReference<Any?>()

    fun process(request: Request, config: Any?, attempt: Int): Any? = handler(request, config, attempt)
}
