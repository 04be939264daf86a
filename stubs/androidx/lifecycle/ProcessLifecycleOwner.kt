/*
 * Stands in for lifecycle-process's ProcessLifecycleOwner (not on the class path; its counters and
 * flags are private in the library): the process lifecycle with the resumed and started activity counts.
 */
package androidx.lifecycle

class ProcessLifecycleOwner : LifecycleOwner {
    val registry = LifecycleRegistry(this)
    var resumedCounter = 0
    var startedCounter = 0
    var pauseSent = true
    var stopSent = true

    override fun getLifecycle(): Lifecycle = registry
}
