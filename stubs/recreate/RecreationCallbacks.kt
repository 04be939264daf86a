/*
 * Stands in for androidx.core's ActivityRecreator.LifecycleCheckCallbacks: watches the old instance
 * while it is relaunched and notes when it is destroyed.
 */
package recreate

import android.app.Activity
import stripe.utils.ActivityCallbacks

class RecreationCallbacks(private var activity: Activity?) : ActivityCallbacks() {
    var currentlyRecreatingToken: Any? = null
    var destroyed = false
        private set

    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity === activity) {
            this.activity = null
            destroyed = true
        }
    }
}
