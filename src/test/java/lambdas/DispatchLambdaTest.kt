/*
 * Builds DispatchLambda from an integer, a receiver object and an argument, calls invoke with one
 * value and checks the effect on the receiver. The first test covers placement with z-index,
 * combining transforms, popup positioning and touch forwarding. The second covers configuration
 * and density observers, state-observer registration and disposal, frame callbacks and content
 * re-showing. The third covers completing futures and failing queued store updates.
 */
package lambdas

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import disposal.CallbacksDisposable
import functions.ContentExpr
import futures.Completer
import geometry.LayerNode
import geometry.Transform
import interop.TouchDispatcher
import kotlinx.coroutines.CompletableDeferred
import layout.PlaceScope
import layout.PlaceableItem
import modifier.LayerElement
import modifier.ZIndexElement
import observers.ObservedScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import placement.AnimatedLayer
import placement.FloatState
import platform.CompositionHost
import platform.ConfigurationObserver
import platform.DensityObserver
import platform.FrameAwaiter
import platform.FrameDispatcher
import platform.LifecycleComposition
import platform.ObserverSet
import platform.Registry
import platform.RegistryHandle
import platform.ViewOwner
import platform.ViewTreeOwners
import popup.PopupDisposable
import popup.PopupLayout
import popup.PositionProvider
import snapshot.LayoutTarget
import snapshot.WeakScopeRef
import store.StoreScope
import store.UpdateMessage
import tasks.ProbeTask
import touch.DispatchState
import touch.TouchInterop
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    @Test
    fun placementTransformsPopupAndTouch() {
        val scope = PlaceScope()
        val item = PlaceableItem(10, 10)
        DispatchLambda(2, item, LayerNode(1f)).invoke(scope)
        DispatchLambda(5, item, LayerElement(2f)).invoke(scope)
        DispatchLambda(6, item, ZIndexElement(3f)).invoke(scope)
        DispatchLambda(7, item, AnimatedLayer(FloatState(4f))).invoke(scope)
        // Each invoke places the same item once, in call order, so the z-indexes read back as 1 to
        // 4 from the node, the element, the fixed z-index and the animated state.
        assertEquals(listOf(1f, 2f, 3f, 4f), scope.placed.map { it.zIndex })

        val target = LayoutTarget()
        DispatchLambda(3, target, Transform(translateX = 5f)).invoke(Transform(scaleX = 2f))
        // Worked case: the incoming scaleX of 2 also scales the stored translateX of 5, giving
        // translateX 10 with scaleX 2.
        assertEquals(Transform(scaleX = 2f, translateX = 10f), target.transform)

        val popup = PopupLayout(Rect(10, 20, 110, 60), 50, 30)
        // The provider puts the popup at the anchor's left and bottom, so Rect(10, 20, 110, 60)
        // gives Point(10, 60); the popup size of 50 by 30 doesn't change that.
        val below = PositionProvider { anchor, _, _ -> Point(anchor.left, anchor.bottom) }
        assertTrue(DispatchLambda(4, popup, below).invoke(null) is PopupDisposable)
        assertEquals(Point(10, 60), popup.position)

        val dispatcher = TouchDispatcher()
        val seen = ArrayList<Int>()
        // The interop records every action and takes only a DOWN with x below 50. The DOWN at 80
        // is refused, which leaves NotDispatching. The DOWN at 10 is taken, and the MOVE at 90 is
        // still passed on while dispatching, so seen holds DOWN, DOWN, MOVE as 0, 0, 2.
        val interop = TouchInterop { seen.add(it.actionMasked); it.actionMasked == MotionEvent.ACTION_DOWN && it.x < 50 }
        val now = SystemClock.uptimeMillis()
        DispatchLambda(8, dispatcher, interop).invoke(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 80f, 0f, 0))
        assertEquals(DispatchState.NotDispatching, dispatcher.dispatchState)
        DispatchLambda(8, dispatcher, interop).invoke(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 0f, 0))
        DispatchLambda(8, dispatcher, interop).invoke(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 90f, 0f, 0))
        assertEquals(DispatchState.Dispatching, dispatcher.dispatchState)
        assertEquals(listOf(0, 0, 2), seen)
    }

    @Test
    fun observersFramesAndContent() {
        val application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        val observer = ConfigurationObserver()
        val density = DensityObserver()
        // The landscape, 320 dpi change reaches both observers through the application. After
        // dispose, the portrait change no longer reaches observer, so it keeps landscape.
        val disposable = DispatchLambda(9, activity, observer).invoke(null) as CallbacksDisposable
        DispatchLambda(10, activity, density).invoke(null)
        application.onConfigurationChanged(Configuration().apply { orientation = Configuration.ORIENTATION_LANDSCAPE; densityDpi = 320 })
        assertEquals(320, density.densityDpi)
        disposable.dispose()
        application.onConfigurationChanged(Configuration().apply { orientation = Configuration.ORIENTATION_PORTRAIT })
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, observer.configuration?.orientation)

        val handle = RegistryHandle()
        val owner = ViewOwner(Registry(handle))
        // The set's callback writes its value into the registry's pending slot. Invoking with the
        // set afterwards must release each scope's current value, empty and close the set, dispose
        // the handle and clear pending.
        val set = DispatchLambda(11, state.StateObserver { }, owner).invoke(null) as ObserverSet
        set.callback.invoke("changed")
        assertEquals("changed", owner.registry.pending.get())
        val released = ArrayList<Any>()
        val scope = ObservedScope { released.add(it) }.apply { current = "value" }
        set.scopes.add(WeakScopeRef(scope))
        DispatchLambda(12, set, owner).invoke(null)
        assertEquals(listOf<Any>("value"), released)
        assertTrue(set.closed && set.scopes.size == 0 && handle.disposed && owner.registry.pending.get() == null)

        val frames = FrameDispatcher()
        val awaiter = FrameAwaiter { }
        frames.frameCallbacks.add(awaiter)
        // The awaiter must leave frameCallbacks; the Choreographer-based case only has to run
        // without throwing.
        DispatchLambda(13, frames, awaiter).invoke(null)
        assertTrue(frames.frameCallbacks.isEmpty())
        DispatchLambda(14, platform.FrameClock(Choreographer.getInstance()), awaiter).invoke(null)

        val host = CompositionHost()
        val composition = LifecycleComposition(host)
        var shown = 0
        val content = ContentExpr { shown++ }
        // Each invoke shows the content once more, so shown goes from 1 to 2; the host's content
        // key is compared with a fixed value.
        DispatchLambda(99, composition, content).invoke(ViewTreeOwners(activity))
        assertEquals(1, shown)
        DispatchLambda(99, composition, content).invoke(ViewTreeOwners(activity))
        assertEquals(2, shown)
        assertEquals(1330788943, host.content?.key)
    }

    @Test
    fun futuresCompleteAndPendingUpdatesFail() {
        val done = CompletableDeferred<Any?>("result")
        val success = Completer()
        // A finished deferred's value completes the future. A CancellationException cancels it.
        // Any other exception completes it exceptionally without cancelling, and get() then wraps
        // that exception in an ExecutionException whose cause keeps the message.
        DispatchLambda(0, success, ProbeTask(done)).invoke(null)
        assertEquals("result", success.future.get())
        val cancelled = Completer()
        DispatchLambda(0, cancelled, null).invoke(CancellationException())
        assertTrue(cancelled.future.isCancelled)
        val failed = Completer()
        DispatchLambda(0, failed, null).invoke(IllegalStateException("boom"))
        assertTrue(failed.future.isCompletedExceptionally && !failed.future.isCancelled)
        try {
            failed.future.get()
        } catch (e: ExecutionException) {
            assertEquals("boom", e.cause?.message)
        }

        val scope = StoreScope()
        val first = UpdateMessage()
        val second = UpdateMessage()
        scope.messageQueue.offer(first)
        scope.messageQueue.offer(second)
        // Starts non-null, so the null assertion below proves the handler was called with a null
        // cause.
        var handled: Throwable? = IllegalStateException()
        DispatchLambda(1, { cause: Throwable? -> handled = cause }, scope).invoke(null)
        assertEquals(null, handled)
        assertTrue(scope.messageQueue.closed)
        // Both queued messages, not only the first, must fail with the cancellation message once
        // the queue is closed.
        for (message in listOf(first, second)) {
            val error = message.ack.deferred.getCompletionExceptionOrNull()
            assertEquals("DataStore scope was cancelled before updateData could complete", error?.message)
        }
    }
}
