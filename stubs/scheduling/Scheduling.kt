// Stands in for Firestore's LRU garbage-collection scheduler and CameraX's scheduled camera re-open.
package scheduling

class GcScheduler(val collector: Any?, val params: Any?, val queue: Any?) {
    var hasRun = false
    var scheduledTask: Any? = null
}

class ScheduledReopen(val callback: Any?) {
    @Volatile var cancelled = false
}
