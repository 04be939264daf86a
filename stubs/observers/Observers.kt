// Stands in for Compose's observed snapshot scope and the registry callback of an observer set.
package observers

import platform.ViewOwner

class ObservedScope(private val onRelease: (Any) -> Unit) {
    var current: Any? = null

    fun release(value: Any) = onRelease(value)
}

/** kind 13: a changed state marks the owner's registry as pending. */
class RegistryCallback(val owner: ViewOwner, val kind: Int) {
    fun invoke(changed: Any?) {
        if (kind == 13) owner.registry.pending.set(changed)
    }
}
