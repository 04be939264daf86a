// Stands in for Compose's disposable of registered component callbacks (configuration, density).
package disposal

import android.content.ComponentCallbacks
import android.content.Context

class CallbacksDisposable(val kind: Int, val context: Context, val callbacks: ComponentCallbacks) {
    /** Unregisters from the application context, where the callbacks were registered. */
    fun dispose() = context.applicationContext.unregisterComponentCallbacks(callbacks)
}
