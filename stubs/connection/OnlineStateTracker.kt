// Stands in for Firestore's OnlineStateTracker: the online state (1 unknown, 2 online, 3 offline) and its timer.
package connection

import android.util.Log

class OnlineStateTracker(private val onChange: (Int) -> Unit) {
    var timer: Any? = null
    var state = 1
        private set

    fun logWarning(message: String) {
        Log.w("OnlineStateTracker", message)
    }

    fun updateState(newState: Int) {
        if (newState != state) {
            state = newState
            onChange(newState)
        }
    }
}
