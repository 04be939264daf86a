/*
 * Packs many small callbacks into one Lambda class: tag picks a branch, and target, payload and
 * the argument are cast to the types that branch expects, so a mismatched tag fails with a
 * ClassCastException. The branches cover several jobs: completing a Completer from a finished
 * task, failing queued store updates once the scope ends, placing items with a z-index, combining
 * transforms, and positioning a popup. Others route touch events, register configuration or
 * density observers, tear down observer scopes, remove frame callbacks, and attach composition
 * content to a lifecycle. Branches 4, 9, 10 and 11 return a disposable or observer set; the rest
 * return Unit.
 */
package lambdas

import observers.ObservedScope
import observers.RegistryCallback

import kotlinx.coroutines.CompletionHandler

import composable.ComposableBlock

import store.StoreScope
import store.UpdateMessage

import geometry.LayerNode
import geometry.Transform

import popup.PopupDisposable
import popup.PopupLayout
import popup.PositionProvider

import futures.Completer

import modifier.LayerElement
import modifier.ZIndexElement

import placement.AnimatedLayer

import android.content.Context
import android.view.MotionEvent

import androidx.lifecycle.Lifecycle

import functions.ContentExpr
import functions.Expr

import touch.DispatchState
import touch.TouchInterop

import layout.PlaceScope
import layout.PlaceableItem

import disposal.CallbacksDisposable

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

import snapshot.LayoutTarget
import snapshot.WeakScopeRef

import platform.ConfigurationObserver
import platform.ContentSetter
import platform.DensityObserver
import platform.FrameAwaiter
import platform.FrameClock
import platform.FrameDispatcher
import platform.LifecycleComposition
import platform.ObserverSet
import platform.ViewOwner
import platform.ViewTreeOwners

import tasks.ProbeTask

import channels.PollResult

import interop.TouchDispatcher

import state.StateObserver

/** Single-argument lambda whose behaviour is selected by [tag]. */
class DispatchLambda(
    val tag: Int,
    val target: Any?,
    val payload: Any?,
) : Lambda<Any?>(1), Expr {

    override fun invoke(obj: Any?): Any? {
        // Records whether the last poll yielded a message; null ends the drain loop in tag 1.
        var handled: Unit?
        when (tag) {
            // obj is the completion cause. Null means success, so the ProbeTask's result is
            // delivered. A CancellationException cancels the completer, and any other throwable
            // fails it.
            0 -> {
                val completer = this.target as Completer
                val error = obj as Throwable?
                if (error != null) {
                    if (error is CancellationException) {
                        completer.cancel()
                    } else {
                        completer.fail(error)
                    }
                } else {
                    completer.complete((this.payload as ProbeTask).getResult())
                }
                return Unit
            }
            // The handler runs first, and then the queue is closed with the same cause before the
            // remaining messages are drained.
            1 -> {
                val handler = this.target as CompletionHandler
                val storeScope = this.payload as StoreScope
                val error = obj as Throwable?
                handler.invoke(error)
                val queue = storeScope.messageQueue
                queue.close(false, error)
                // Fail every update still waiting in the queue
                while (true) {
                    // A poll result without a value gives null, which sets handled to null and
                    // returns.
                    val message = PollResult.valueOrNull(queue.poll())
                    if (message != null) {
                        val update = message as UpdateMessage
                        // Each waiting update's ack receives the cause, or a new
                        // CancellationException when the scope ended without one.
                        update.ack.completeWithError(if (error == null) CancellationException("DataStore scope was cancelled before updateData could complete") else error)
                        handled = Unit
                    } else {
                        handled = null
                    }
                    if (handled == null) {
                        return Unit
                    }
                }
            }
            // Places at offset (0, 0) and reads the node's zIndex at placement time.
            2 -> {
                (obj as PlaceScope).place(this.target as PlaceableItem, 0, 0, (this.payload as LayerNode).zIndex)
                return Unit
            }
            3 -> {
                (this.target as LayoutTarget).applyTransform((obj as Transform).combine(this.payload as Transform))
                return Unit
            }
            // The provider is set before updatePosition, so the recalculation uses the new
            // provider.
            4 -> {
                (this.target as PopupLayout).setPositionProvider(this.payload as PositionProvider)
                (this.target as PopupLayout).updatePosition()
                return PopupDisposable()
            }
            5 -> {
                PlaceScope.placeWithDefaults(obj as PlaceScope, this.target as PlaceableItem, 0, 0, (this.payload as LayerElement).zIndex, 4)
                return Unit
            }
            6 -> {
                PlaceScope.placeWithDefaults(obj as PlaceScope, this.target as PlaceableItem, 0, 0, (this.payload as ZIndexElement).zIndex, 4)
                return Unit
            }
            7 -> {
                (obj as PlaceScope).place(this.target as PlaceableItem, 0, 0, (this.payload as AnimatedLayer).zIndexState.read())
                return Unit
            }
            8 -> {
                val motionEvent = obj as MotionEvent
                val touchInterop = this.payload as TouchInterop
                // Only a down event decides the dispatch state. Other events are forwarded and
                // their result ignored.
                if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                    (this.target as TouchDispatcher).dispatchState = if (touchInterop.onTouchEvent.invoke(motionEvent) as Boolean) DispatchState.Dispatching else DispatchState.NotDispatching
                } else {
                    touchInterop.onTouchEvent.invoke(motionEvent)
                }
                return Unit
            }
            // Registers the observer on the application context rather than the given one. The
            // returned disposable keeps the original context and carries tag 10.
            9 -> {
                val applicationContext = (this.target as Context).applicationContext
                val configurationObserver = this.payload as ConfigurationObserver
                applicationContext.registerComponentCallbacks(configurationObserver)
                return CallbacksDisposable(10, this.target as Context, configurationObserver)
            }
            // Mirrors tag 9 for the density observer, with disposable tag 11.
            10 -> {
                val applicationContext = (this.target as Context).applicationContext
                val densityObserver = this.payload as DensityObserver
                applicationContext.registerComponentCallbacks(densityObserver)
                return CallbacksDisposable(11, this.target as Context, densityObserver)
            }
            11 -> {
                // Wraps the state observer in an ObserverSet whose callback is a RegistryCallback
                // for the owner, tagged 13.
                return ObserverSet(this.target as StateObserver, RegistryCallback(this.payload as ViewOwner, 13))
            }
            // Under the set's lock, marks it closed, releases every live scope's current value and
            // clears the list. After that, outside the lock, it clears the owner registry's
            // pending value and disposes its handle.
            12 -> {
                val observerSet = this.target as ObserverSet
                val owner = this.payload as ViewOwner
                synchronized(observerSet.lock) {
                    observerSet.closed = true
                    val scopes = observerSet.scopes
                    val size = scopes.size
                    // The do-while body runs at least once, so this guard keeps an empty list from
                    // being indexed.
                    if (size > 0) {
                        var index = 0
                        do {
                            // Weak references may already be cleared; those scopes yield null and
                            // are skipped.
                            val scope = (scopes.items[index] as WeakScopeRef).get() as ObservedScope?
                            if (scope != null) {
                                val current = scope.current
                                if (current != null) {
                                    scope.release(current)
                                    scope.current = null
                                }
                            }
                            index++
                        } while (index < size)
                    }
                    observerSet.scopes.clear()
                }
                val registry = owner.registry
                registry.pending.set(null)
                registry.handle.dispose()
                return Unit
            }
            13 -> {
                val frameDispatcher = this.target as FrameDispatcher
                val frameAwaiter = this.payload as FrameAwaiter
                // Removal happens under the dispatcher's lock, so it does not interleave with
                // other code holding that lock.
                synchronized(frameDispatcher.lock) {
                    frameDispatcher.frameCallbacks.remove(frameAwaiter)
                }
                return Unit
            }
            14 -> {
                (this.target as FrameClock).choreographer.removeFrameCallback(this.payload as FrameAwaiter)
                return Unit
            }
            else -> {
                val owners = obj as ViewTreeOwners
                val content = this.payload as ContentExpr
                val composition = this.target as LifecycleComposition
                // A disposed composition is left untouched.
                if (!composition.disposed) {
                    val lifecycle: Lifecycle = owners.lifecycleOwner.lifecycle
                    composition.content = content
                    // On the first call, the lifecycle is stored and the composition registered as
                    // its observer, and the branch returns without setting content. On later
                    // calls, content is pushed to the host only once the lifecycle is at least
                    // CREATED; otherwise it is just stored.
                    if (composition.lifecycle == null) {
                        composition.lifecycle = lifecycle
                        lifecycle.addObserver(composition)
                        return Unit
                    } else if (lifecycle.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        composition.host.setContent(ComposableBlock(1330788943, true, ContentSetter(composition, content, 1)))
                    }
                }
                return Unit
            }
        }
    }
}
