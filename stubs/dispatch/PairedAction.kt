// Stands in for the two posted steps of androidx.core's ActivityRecreator around a relaunch.
package dispatch

import android.app.Application
import recreate.RecreationCallbacks

class PairedAction(private val kind: Int, private val first: Any, private val second: Any) : Runnable {
    override fun run() {
        when (kind) {
            // Hands the callbacks the token of the activity being relaunched.
            1 -> (first as RecreationCallbacks).currentlyRecreatingToken = second
            2 -> (first as Application).unregisterActivityLifecycleCallbacks(second as RecreationCallbacks)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
