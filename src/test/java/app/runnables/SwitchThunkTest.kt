/*
 * Tests SwitchThunk, a callable with no arguments whose integer kind picks what it does with the
 * object it wraps. The kinds covered invalidate text nodes, fetch IME objects for a view, tear
 * down text input state, send a remote action, give a saved state handle, append modifier
 * elements, write an HTTP/2 ping, build a polymorphic descriptor, close a resource, read node info
 * or return a list. Each test runs one or two kinds and checks the returned value, the wrapped
 * object's state, or a platform effect seen through Robolectric shadows.
 */
package app.runnables

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Bundle
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import descriptors.ContextualDescriptor
import descriptors.SerialKind
import invalidation.InvalidatableNode
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.Socket
import modifiers.ModifierChain
import navigation.BackStackEntry
import nodes.InfoNode
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.http2.Http2Connection
import okio.Buffer
import okio.Sink
import okio.Timeout
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import platform.PlatformResource
import platform.PlatformValues
import serializers.BaseClassSerializer
import text.AnnotatedTextNode
import text.SimpleTextNode
import textinput.ConnectionTarget
import textinput.InputMethodHost
import ui.InnerModifierElement
import ui.ModifierOwner
import ui.OuterModifierElement
import ui.TextInputOwner
import ui.TextInputSession
import ui.TextInputState

@RunWith(RobolectricTestRunner::class)
class SwitchThunkTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun clearingTheSubstitutionRedoesSemanticsLayoutAndDraw() {
        // Kinds 8 and 9 act alike on the two text node types. They return true, clear the
        // substitution and invalidate semantics, layout and draw, in the order the recorded list
        // must match.
        for ((node, kind) in listOf(SimpleTextNode("b") to 8, AnnotatedTextNode("b") to 9)) {
            assertEquals(true, SwitchThunk(node, kind).invoke())
            assertEquals(null, if (node is SimpleTextNode) node.substitution else (node as AnnotatedTextNode).substitution)
            assertEquals(listOf("semantics", "layout", "draw"), (node as InvalidatableNode).invalidated)
        }
    }

    @Test
    fun imeObjectsComeFromTheHostView() {
        val view = View(context)
        // Kind 6 must return the same InputMethodManager instance the context gives. Kind 7
        // returns a BaseInputConnection for the view.
        assertSame(context.getSystemService(InputMethodManager::class.java), SwitchThunk(InputMethodHost(view), 6).invoke())
        assertTrue(SwitchThunk(ConnectionTarget(view), 7).invoke() is BaseInputConnection)
    }

    @Test
    fun teardownDropsDeadListenersAndStopsTheSession() {
        val live = WeakReference<Any>(this)
        val state = TextInputState()
        state.listeners.addAll(listOf(live, WeakReference<Any>(null)))
        val owner = TextInputOwner()
        state.session = TextInputSession(owner)
        // With no active value the call leaves both listeners in place, even the one whose
        // referent is null.
        SwitchThunk(state, 13).invoke()
        assertEquals(2, state.listeners.size)
        state.activeValue = "text"
        // Once activeValue is set, the cleared reference is dropped, the live one is kept and the
        // session is stopped on its owner.
        SwitchThunk(state, 13).invoke()
        assertEquals(listOf(live), state.listeners)
        assertEquals(listOf(state.session), owner.stopped)
    }

    @Test
    fun textClassificationActionSendsItsIntent() {
        val intent = PendingIntent.getActivity(context, 0, Intent("demo.SHARE"), PendingIntent.FLAG_IMMUTABLE)
        val icon = Icon.createWithResource(context, android.R.drawable.ic_menu_send)
        // Kind 1 sends the action's pending intent, which Robolectric records as the next started
        // activity.
        SwitchThunk(RemoteAction(icon, "Share", "Share", intent), 1).invoke()
        assertEquals("demo.SHARE", shadowOf(context).nextStartedActivity.action)
        intent.cancel()
        // After cancel the send fails. The failure must be logged once under the
        // TextClassification tag, and invoke must return without throwing.
        SwitchThunk(RemoteAction(icon, "Share", "Share", intent), 1).invoke()
        assertEquals(1, ShadowLog.getLogsForTag("TextClassification").size)
    }

    @Test
    fun backStackEntryHandleNeedsAnAttachedLiveEntry() {
        val entry = BackStackEntry(Bundle().apply { putString("id", "7") })
        // Before the entry reaches CREATED, kind 10 throws instead of making a handle.
        assertThrows(IllegalStateException::class.java) { SwitchThunk(entry, 10).invoke() }
        entry.moveTo(Lifecycle.State.CREATED)
        // The handle is seeded from the entry's arguments, so id reads 7. A second call returns
        // the same handle.
        val handle = SwitchThunk(entry, 10).invoke() as SavedStateHandle
        assertEquals("7", handle.get<String>("id"))
        assertSame(handle, SwitchThunk(entry, 10).invoke())
        entry.moveTo(Lifecycle.State.DESTROYED)
        // Once the entry is destroyed, the call throws again, with a message about the destroyed
        // entry.
        val e = assertThrows(IllegalStateException::class.java) { SwitchThunk(entry, 10).invoke() }
        assertTrue(e.message!!.endsWith("after the NavBackStackEntry is destroyed."))
    }

    @Test
    fun modifierElementsAreAppended() {
        // Kind 11 appends the inner element after the owner's existing pad. Kind 12 appends the
        // outer element to an empty chain.
        val owned = SwitchThunk(ModifierOwner(ModifierChain(listOf("pad"))), 11).invoke() as ModifierChain
        assertEquals(listOf("pad", InnerModifierElement.instance), owned.elements)
        assertEquals(listOf(OuterModifierElement.instance), (SwitchThunk(ModifierChain(), 12).invoke() as ModifierChain).elements)
    }

    @Test
    fun degradedPingIsWrittenOrShutsTheConnection() {
        val sent = Buffer()
        // Kind 4 writes one ping frame to the connection's sink, in the layout given by the
        // comment below.
        SwitchThunk(connection(sent), 4).invoke()
        // PING frame: length 8, type 6, no flags, stream 0, payload 2 and 0.
        assertEquals("000008060000000000" + "00000002" + "00000000", sent.readByteString().hex())

        val broken = connection(object : Sink {
            override fun write(source: Buffer, byteCount: Long) = throw IOException("broken pipe")
            override fun flush() {}
            override fun timeout() = Timeout.NONE
            override fun close() {}
        }.buffer())
        // The sink throws on write, yet invoke returns, and the connection must then report itself
        // unhealthy.
        SwitchThunk(broken, 4).invoke()
        assertFalse(broken.isHealthy(System.nanoTime()))
    }

    /**
     * The first Builder flag makes this a client connection. The socket is unconnected, the source
     * is an empty buffer and frames go to the given sink. build only creates the connection and
     * starts no reader, so no peer is needed.
     */
    private fun connection(sink: okio.BufferedSink) =
        Http2Connection.Builder(true, TaskRunner.INSTANCE).socket(Socket(), "peer", Buffer(), sink).build()

    @Test
    fun polymorphicDescriptorIsBoundToTheBaseClass() {
        // Kind 14 gives a descriptor named after the base class Number. It is OPEN and has
        // elements type and value, and its value element is a contextual descriptor under the same
        // name.
        val descriptor = SwitchThunk(BaseClassSerializer(Number::class), 14).invoke() as ContextualDescriptor
        assertEquals("kotlinx.serialization.Polymorphic<Number>", descriptor.serialName)
        assertEquals(SerialKind.OPEN, descriptor.kind())
        assertEquals(listOf("type", "value"), descriptor.elementNames)
        assertEquals("kotlinx.serialization.Polymorphic<Number>", descriptor.elementDescriptors[1].serialName)
        assertEquals(SerialKind.CONTEXTUAL, descriptor.elementDescriptors[1].kind())
    }

    @Test
    fun smallThunksCloseAnswerInfoAndPassLists() {
        var closed = false
        // Kind 0 closes the resource it wraps.
        SwitchThunk(object : PlatformResource { override fun close() { closed = true } }, 0).invoke()
        assertTrue(closed)
        val node = InfoNode(true, mapOf("k" to 1))
        // Kind 2 returns the node's info map while attached and the shared EMPTY value once
        // detached.
        assertEquals(mapOf("k" to 1), SwitchThunk(node, 2).invoke())
        node.isAttached = false
        assertSame(PlatformValues.EMPTY, SwitchThunk(node, 2).invoke())
        val list = listOf(1)
        // Kind 3 returns the very list it wraps.
        assertSame(list, SwitchThunk(list, 3).invoke())
    }
}
