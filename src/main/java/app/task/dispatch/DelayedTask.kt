package app.task.dispatch

/** The async queue: its worker thread and the delayed tasks still scheduled on it. */
class g_2(@JvmField val thread: Thread) {
    @JvmField val delayed = ArrayList<b_2>()

    /** Asserts that the caller runs on the queue's thread. */
    fun d() {
        check(Thread.currentThread() === thread) { "Not on the async queue's thread: " + Thread.currentThread().name }
    }
}

/** A delayed task: its runnable [a], its pending schedule [b] (null once run or cancelled) and its queue [c]. */
class b_2(@JvmField val a: Any, @JvmField val c: Any) {
    @JvmField var b: Any? = null

    /** Marks the task done: it is no longer scheduled or kept by the queue. */
    fun E() {
        checkNotNull(b) { "Delayed task already done" }
        b = null
        (c as g_2).delayed.remove(this)
    }
}
