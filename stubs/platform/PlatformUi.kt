/*
 * Stands in for Compose UI's Android platform pieces: configuration and density observers, the frame
 * clock over Choreographer with its awaiters, the observer set of snapshot scopes, the owner view's
 * registry, the view-tree owners, and the composition that sets its content once its lifecycle allows.
 */
package platform

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.view.Choreographer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import composable.ComposableBlock
import functions.ContentExpr
import java.util.concurrent.atomic.AtomicReference
import observers.RegistryCallback
import state.StateObserver

class ConfigurationObserver : ComponentCallbacks {
    var configuration: Configuration? = null
        private set

    override fun onConfigurationChanged(newConfig: Configuration) {
        configuration = Configuration(newConfig)
    }

    override fun onLowMemory() {}
}

class DensityObserver : ComponentCallbacks {
    var densityDpi = 0
        private set

    override fun onConfigurationChanged(newConfig: Configuration) {
        densityDpi = newConfig.densityDpi
    }

    override fun onLowMemory() {}
}

class FrameAwaiter(private val onFrame: (Long) -> Unit) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) = onFrame(frameTimeNanos)
}

class FrameClock(val choreographer: Choreographer)

class FrameDispatcher {
    val lock = Any()
    val frameCallbacks = ArrayList<FrameAwaiter>()
}

/** A growable array of scopes: [size] entries at the front of [items]. */
class ScopeVector {
    var items = arrayOfNulls<Any?>(16)
        private set
    var size = 0
        private set

    fun add(item: Any?) {
        if (size == items.size) items = items.copyOf(size * 2)
        items[size++] = item
    }

    fun clear() {
        items.fill(null, 0, size)
        size = 0
    }
}

class ObserverSet(val observer: StateObserver, val callback: RegistryCallback) {
    val lock = Any()
    var closed = false
    val scopes = ScopeVector()
}

class RegistryHandle {
    var disposed = false
        private set

    fun dispose() {
        disposed = true
    }
}

class Registry(val handle: RegistryHandle) {
    val pending = AtomicReference<Any?>()
}

class ViewOwner(val registry: Registry)

class ViewTreeOwners(val lifecycleOwner: LifecycleOwner)

/** The composition's host: keeps the content block it is given and runs it. */
class CompositionHost {
    var content: ComposableBlock? = null
        private set

    fun setContent(block: ComposableBlock) {
        content = block
        block.invoke()
    }
}

/** kind 1: runs the composition's content. */
class ContentSetter(val composition: LifecycleComposition, val content: ContentExpr, val kind: Int) {
    fun invoke() = content.invoke()
}

class LifecycleComposition(val host: CompositionHost) : LifecycleEventObserver {
    var disposed = false
        private set
    var content: ContentExpr? = null
    var lifecycle: Lifecycle? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposed = true
            source.lifecycle.removeObserver(this)
        } else if (event == Lifecycle.Event.ON_CREATE && !disposed) {
            content?.let { host.setContent(ComposableBlock(1330788943, true, ContentSetter(this, it, 1))) }
        }
    }
}
