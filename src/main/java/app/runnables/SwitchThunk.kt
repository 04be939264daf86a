/*
 * Runs one of fifteen deferred operations per invoke() call, chosen by kind: 0 through 13 are
 * explicit, and any other value builds a serializer descriptor. Each branch casts payload to the
 * type it expects, so a kind paired with the wrong payload throws ClassCastException only when
 * invoked. Side-effecting branches return Unit or true. The others return what they build or look
 * up: a service, input connection, modifier chain, saved-state handle or descriptor.
 */
package app.runnables

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import builders.DescriptorBuilderLambda
import collectionutils.CollectionHelpers
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments
import compat.ActivityOptionsHelper
import descriptors.ContextualDescriptor
import descriptors.Descriptor
import descriptors.DescriptorKinds
import functions.Producer
import invalidation.Invalidations
import modifiers.ModifierChain
import navigation.BackStackEntry
import navigation.NavigationLambda
import navstate.SavedStateHolder
import nodes.InfoNode
import nodes.InfoNodes
import okhttp3.internal.http2.Http2Connection
import platform.PlatformResource
import platform.PlatformValues
import serialization.SerialDescriptors
import serializers.BaseClassSerializer
import text.AnnotatedTextNode
import text.SimpleTextNode
import textinput.ConnectionTarget
import textinput.InputMethodHost
import ui.InnerModifierElement
import ui.ModifierOwner
import ui.OuterModifierElement
import ui.TextInputState
import viewmodel.ViewModelProviders

/** Produces one of several deferred results, selected by [kind], from [payload]. */
class SwitchThunk(val payload: Any?, val kind: Int) : Producer {
    /**
     * Because when is used as an expression, the last value of each branch is what invoke returns.
     * Branches 1, 4 and 13 end with Unit explicitly, so the value of their last call is discarded.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (payload as PlatformResource).close()
        1 -> {
            val pendingIntent = (payload as RemoteAction).actionIntent
            // On API 34 and above, the intent is sent with options prepared by
            // ActivityOptionsHelper, and a cancelled intent is only logged. Below API 34 the plain
            // send has no catch, so a CanceledException propagates to the caller.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    pendingIntent.send(ActivityOptionsHelper.prepare(ActivityOptions.makeBasic()).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                }
            } else {
                pendingIntent.send()
            }
            Unit
        }
        2 -> {
            val node = payload as InfoNode
            // A node that is not attached yields PlatformValues.EMPTY without collecting, so the
            // caller always gets a value back.
            if (node.isAttached) {
                InfoNodes.collect(node)
            } else {
                PlatformValues.EMPTY
            }
        }
        // Returns the payload itself, cast to a nullable list, so a null payload yields null.
        3 -> payload as List<*>?
        4 -> {
            val connection = payload as Http2Connection
            // If the ping throws IOException, the connection is shut with PROTOCOL_ERROR as both
            // error codes and the exception is passed along. The result is Unit either way.
            connection.writePing(false, 2, 0)
            Unit
        }
        5 -> FormArguments.a(payload as FormArguments)
        6 -> {
            val view = (payload as InputMethodHost).view as View
            // Looks up the input method service through the host view's context. The cast throws
            // if the host's view is not a View.
            view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
        7 -> {
            val node = payload as ConnectionTarget
            // Wraps the target view in a basic input connection with fullEditor set to false.
            BaseInputConnection(node.view,
                /* fullEditor = */
                false)
        }
        8 -> {
            val item = payload as SimpleTextNode
            // Substitution is cleared before the semantics, layout and draw invalidations, so
            // those passes see it as null. Kind 9 repeats the same steps for AnnotatedTextNode.
            item.substitution = null
            Invalidations.invalidateSemantics(item)
            Invalidations.invalidateLayout(item)
            Invalidations.invalidateDraw(item)
            true
        }
        9 -> {
            val item = payload as AnnotatedTextNode
            item.substitution = null
            Invalidations.invalidateSemantics(item)
            Invalidations.invalidateLayout(item)
            Invalidations.invalidateDraw(item)
            true
        }
        10 -> {
            // Both checks throw IllegalStateException: the first when the entry is not yet
            // attached, the second when its lifecycle is DESTROYED. Only after both pass is a view
            // model requested.
            val entry = (payload as BackStackEntry).state
            check(entry.attached) {
                "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state)."
            }
            check(entry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                "You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed."
            }
            // The handle is read from the SavedStateHolder that the provider created here yields
            // for the entry's owner and its default factory.
            ViewModelProviders.create(entry.owner, entry.defaultFactory.value, 4)
                .get(SavedStateHolder::class).handle
        }
        // Kinds 11 and 12 append a fixed element instance. Kind 11 appends to the owner's current
        // modifier, while kind 12 appends directly to the chain given as payload.
        11 -> (payload as ModifierOwner).modifier().then(InnerModifierElement.instance)
        12 -> (payload as ModifierChain).then(OuterModifierElement.instance)
        13 -> {
            val request = payload as TextInputState
            // Acts only when activeValue is non-null. In that case it first removes matching
            // listeners, then stops the session if both the session and its owner exist. Otherwise
            // the branch does nothing and returns Unit.
            if (request.activeValue != null) {
                CollectionHelpers.removeWhere(request.listeners, NavigationLambda(10))
                val session = request.session
                if (session != null) {
                    val owner = session.owner
                    if (owner != null) {
                        owner.stopSession(session, null)
                    }
                }
            }
            Unit
        }
        else -> {
            val serializer = payload as BaseClassSerializer
            val polymorphicKind = DescriptorKinds.polymorphic
            // The descriptor has the fixed name "kotlinx.serialization.Polymorphic", a polymorphic
            // kind, no type parameters and the elements the builder adds. Wrapping it in
            // ContextualDescriptor ties it to serializer.baseClass.
            val descriptor = SerialDescriptors.buildDescriptor(
                "kotlinx.serialization.Polymorphic",
                polymorphicKind,
                emptyArray<Descriptor>(),
                DescriptorBuilderLambda(serializer, 2),
            )
            ContextualDescriptor(descriptor, serializer.baseClass)
        }
    }

}
