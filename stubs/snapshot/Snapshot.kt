// Stands in for Compose's transform receiver and a weakly held observed scope.
package snapshot

import geometry.Transform
import java.lang.ref.WeakReference
import observers.ObservedScope

class LayoutTarget {
    var transform: Transform? = null
        private set

    fun applyTransform(transform: Transform) {
        this.transform = transform
    }
}

class WeakScopeRef(scope: ObservedScope) : WeakReference<ObservedScope>(scope)
