// Stands in for a finished kotlinx Deferred whose result is read.
package tasks

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

class ProbeTask(private val deferred: Deferred<Any?>) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getResult(): Any? = deferred.getCompleted()
}
