/*
 * Stands in for Compose runtime-saveable and effect handles (shrunk package I1): the saveable-state
 * holder, the registry and the dispose handles.
 */
package I1

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

/** Registries by key: contains [b], set [m]. */
class RegistryMap {
    @JvmField val map = LinkedHashMap<Any?, Any?>()

    fun b(key: Any?): Boolean = map.containsKey(key)

    fun m(key: Any?, value: Any?) {
        map[key] = value
    }
}

/** Saveable-state holder: saved states by key [a], registries [b]. */
class g_2 {
    @JvmField val a: MutableMap<Any?, Map<String, List<Any?>>> = LinkedHashMap()
    @JvmField val b = RegistryMap()

    /** SaveableStateProvider(key, content). */
    fun a(key: Any?, content: app.wrapper.ComposableContent, composer: x1.o_2, changed: Int): Any? =
        composer.record("SaveableStateProvider", key, content, changed)
}

/** SaveableStateRegistry: values to save, by key. */
open class l {
    @JvmField val providers = LinkedHashMap<String, () -> Any?>()

    fun performSave(): Map<String, List<Any?>> = providers.mapValues { listOf(it.value()) }
}

/**
 * Dispose handles. 0: unregister a holder's registry and keep its saved state; 2: remove a
 * lifecycle observer and run the stop effect it left; 3: complete a dialog entry's transition and
 * drop it from the list.
 */
class f_2(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) :
    x1.DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                val holder = first as g_2
                if (holder.b.map.remove(second) === third) {
                    val saved = (third as l).performSave()
                    if (saved.isEmpty()) holder.a.remove(second) else holder.a[second] = saved
                }
            }
            2 -> {
                (first as LifecycleOwner).lifecycle.removeObserver(second as LifecycleObserver)
                val ref = third as Ref.ObjectRef<*>
                (ref.element as (() -> Any?)?)?.invoke()
                ref.element = null
            }
            else -> {
                (first as v5.q_2).onTransitionComplete(second as t5.j_2)
                (third as J1.u_2).remove(second)
            }
        }
    }
}

/** A composable slot wrapped as content (kinds 13, 14): calls the slot with the composer. */
class a_2(private val slot: ((Any?, Any?) -> Unit)?, private val kind: Int, private val unused: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        slot?.invoke(composer, changed)
        return Unit
    }
}
