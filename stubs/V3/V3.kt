/* Stands in for lifecycle-runtime-compose's start effect (shrunk package V3): the effect scope and its observer. */
package V3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

/** Effect scope. */
open class c_2

/** On start stores the effect's stop block (what [effect] returns) in [ref]; on stop runs and clears it. */
class a_2(private val scope: c_2, private val ref: Ref.ObjectRef<Any?>, private val effect: (Any?) -> Any?,
          private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            ref.element = effect(scope)
        } else if (event == Lifecycle.Event.ON_STOP) {
            (ref.element as (() -> Any?)?)?.invoke()
            ref.element = null
        }
    }
}
