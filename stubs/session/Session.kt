/*
 * Stands in for CameraX's camera state callback with the camera it reopens (states 7 and 8 wait for a
 * reopen), a capture-session owner, batched session callbacks, and the session-finished callback; and
 * for Firestore's index-backfill scheduler.
 */
package session

class BackfillScheduler(val backfiller: Any?, val queue: Any?) {
    var scheduledTask: Any? = null
}

class Camera(var state: Int) {
    /** The opens asked for: "force" or "normal". */
    val openRequests = ArrayList<String>()

    fun tryForceOpenCameraDevice(fromScheduledReopen: Boolean) {
        openRequests.add("force")
    }

    fun tryOpenCameraDevice(fromScheduledReopen: Boolean) {
        openRequests.add("normal")
    }
}

class CameraStateCallback(val camera: Camera, private val activeResume: Boolean) {
    fun shouldActiveResume(): Boolean = activeResume
}

class CaptureSessionOwner(val session: AutoCloseable)

class PendingCallbacks(private val deliver: (List<Any?>) -> Unit) {
    val lock = Any()
    val pending = ArrayList<Any?>()

    fun dispatch(callbacks: List<Any?>) = deliver(ArrayList(callbacks))
}

fun interface SessionStateCallback {
    fun onSessionFinished(session: SessionStateCallback)
}
