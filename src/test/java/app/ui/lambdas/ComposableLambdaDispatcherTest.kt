/*
 * Tests a dispatcher whose last integer constructor argument picks which captured body runs, plus
 * a scroll helper and a drag-collecting lambda. Most tests build a dispatcher from captured values
 * and a case number, invoke it against the shared recording composer, and then assert on the calls
 * that composer logged. JUnit creates a fresh test instance for each test method, so the composer
 * starts empty in every test. Within a test its call list keeps growing, so later assertions read
 * entries by index. Reordering the invocations would shift those indices.
 */
package app.ui.lambdas

import com.stripe.android.financialconnections.features.common.IconSize
import com.stripe.android.uicore.elements.AddressElement
import com.stripe.android.uicore.elements.SameAsShippingElement
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import L1.elements
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs J1-J3 and J6-J11 of app/ui/lambdas. */
class ComposableLambdaDispatcherTest {
    private val composer = x1.s_2()

    @Test
    fun animatedScrollByReturnsWhatWasConsumedAndScrollableKeepsItsArguments() {
        // Requesting 50 while the target is built with 0 and 30 must leave target.value at 30 and
        // report logic.h(30f) as consumed, so the scroll stops at the target's bound instead of
        // applying the full request.
        val target = Y0.ScrollTarget(0f, 30f)
        val logic = Y0.ScrollLogic(Y0.u0_2.Vertical, false, target)
        val consumed = runBlocking { ScrollAnimationUtils.animateScrollBy(logic, logic.h(50f)) }
        assertEquals(30f, target.value)
        assertEquals(logic.h(30f), consumed.a)

        val state = i1.t0_2()
        val source = Z0.l()
        // createModifier must pass its five arguments through in the same order; the check
        // compares by equals with an element built directly from those arguments.
        assertEquals(Y0.E0_2(state, Y0.u0_2.Horizontal, true, false, source),
            ScrollAnimationUtils.createModifier(state, Y0.u0_2.Horizontal, true, false, source))
        assertEquals(19, ScrollAnimationUtils.defaultSpec.kind)
    }

    @Test
    fun dragLoopPassesDeltasUntilStopped() {
        val events = Y0.DragEvents()
        // The queue holds a y_2, a delta of 2, an x_2 and then a delta of 3. With the starting
        // delta 1 in the ObjectRef, the loop must forward 1 and 2 and stop at the x_2, leaving the
        // delta of 3 unread in the channel.
        listOf(Y0.y_2(), Y0.v_2(2L), Y0.x_2(), Y0.v_2(3L)).forEach { events.channel.trySend(it) }
        val node = Y0.M_2().apply { p0 = events }
        val deltas = ArrayList<Long>()
        runBlocking {
            // The ObjectRef carries the first event, which is delivered before anything is taken
            // from the channel.
            StateCollectorLambda(Ref.ObjectRef<Any?>().apply { element = Y0.v_2(1L) }, node)
                .invoke { deltas.add((it as Y0.v_2).delta) }
        }
        assertEquals(listOf(1L, 2L), deltas)
        assertTrue(events.channel.tryReceive().getOrNull() is Y0.v_2)
    }

    /**
     * With no channel set on the node, the loop must end by putting a u_2 in the shared ObjectRef
     * in place of the starting delta; the timeout turns a hang into a failure.
     */
    @Test(timeout = 5000)
    fun dragLoopEndsCancelledWithoutAChannel() {
        val result = Ref.ObjectRef<Any?>().apply { element = Y0.v_2(1L) }
        runBlocking { StateCollectorLambda(result, Y0.M_2()).invoke {} }
        assertTrue(result.element is Y0.u_2)
    }

    @Test
    fun stripeContentTransformsAndRestartLambdasReachTheirTargets() {
        // Case 1 logs a ShapedIcon call with the size, an argument read back from the log itself,
        // the path string and the incoming 6, so only the position of that third argument is
        // checked.
        ComposableLambdaDispatcher(IconSize.Small, X1.c_2(), "icon.png", 1).invoke(composer, 6)
        assertEquals(listOf("ShapedIcon", IconSize.Small, composer.calls[0][2], "icon.png", 6), composer.calls[0])

        val address = AddressElement()
        // Case 16 takes two invoke arguments, a country and a list, which must arrive as the third
        // and fourth arguments of the address element's first logged call.
        ComposableLambdaDispatcher(address, SameAsShippingElement(), emptyMap<Any, String?>(), 16).invoke("US", listOf("US", "CA"))
        assertEquals(listOf("US", listOf("US", "CA")), address.calls[0].drop(2))

        val content = F1.k(1, true, null)
        val manager = t1.d0_2(B2.A_2(w2.AnnotatedText(""), 0L), {}, true, true, null, null)
        ComposableLambdaDispatcher(L1.p_2.a, manager, content, 17).invoke(composer, 99)
        // Case 17 passes its captured values through and appends a flag value from
        // x1.t_2.x(0x181); case 20 with the same incoming 99 must yield x1.t_2.x(0x187) instead.
        assertEquals(listOf("i1.Q", L1.p_2.a, manager, content, x1.t_2.x(0x181)), composer.calls[1])
        ComposableLambdaDispatcher(content, L1.p_2.a, content, 20).invoke(composer, 99)
        assertEquals(x1.t_2.x(0x187), composer.calls[2][4])
    }

    @Test
    fun layoutContentEmitsOneNodeReusedOnRecomposition() {
        val size = x1.e0_2(null)
        val content = F1.k(1, true, { c: Any?, _: Any? -> (c as x1.s_2).record("child") })
        // Case 18 runs twice around a recompose, yet the root keeps one child while the content
        // runs both times, so the node is reused rather than emitted again.
        val box = ComposableLambdaDispatcher(L1.p_2.a, size, content, 18)
        box.invoke(composer, 0)
        composer.recompose()
        box.invoke(composer, 0)
        val node = composer.root.children.single()
        assertEquals(b1.BoxMeasurePolicy(L1.d_2.a, true), node.measurePolicy)
        // The node's modifier wraps a callback; calling it with a size string must store that
        // string in the captured size holder.
        val onPositioned = (node.modifier as j2.LayoutModifier).value as (Any?) -> Unit
        onPositioned("42x10")
        assertEquals("42x10", size.value)
        assertEquals(2, composer.calls.count { it[0] == "child" })

        val scroll = W0.X0_2()
        // Case 22 adds a second root child laid out as a column whose modifier chain holds a
        // vertical scroll element for the captured state, and its content receives b1.A_2.a as
        // scope.
        ComposableLambdaDispatcher(L1.p_2.a, scroll, F1.k(2, true, { scope: Any?, c: Any?, _: Any? ->
            (c as x1.s_2).record("column", scope) }), 22).invoke(composer, 0)
        val column = composer.root.children[1]
        assertEquals(b1.ColumnMeasurePolicy(b1.h.c, L1.d_2.m), column.measurePolicy)
        assertTrue(W0.VerticalScrollModifier(scroll) in (column.modifier as L1.s_2).elements())
        assertEquals(listOf("column", b1.A_2.a), composer.calls.last())

        // With skipping on, case 18 invoked with changed flags 2 must skip its body and count one
        // skip.
        composer.skipping = true
        ComposableLambdaDispatcher(L1.p_2.a, size, content, 18).invoke(composer, 2)
        assertEquals(1, composer.skipped)
    }

    @Test
    fun contentAlphaIsProvidedOnlyToTheContent() {
        val seen = ArrayList<Any?>()
        // The colour's top byte is 0x80, so the content must read 128/255 under u1.Y_2.a while the
        // composer itself still reads 1f, showing the value is provided only for the content call.
        val state = x1.e0_2(S1.t_2(S1.t_2.fromArgb(0x80112233.toInt())))
        ComposableLambdaDispatcher(state, b1.l0_2(), { _: Any?, c: Any?, _: Any? -> seen.add((c as x1.s_2).j(u1.Y_2.a)) }, 21)
            .invoke(composer, 0)
        assertEquals(listOf<Any?>(128f / 255f), seen)
        assertEquals(1f, composer.j(u1.Y_2.a))
    }

    @Test
    fun newValueLaunchesTheAnimationToIt() {
        // An unconfined dispatcher starts the launched coroutine in the calling thread, so the
        // animation target is recorded before invoke returns.
        val scope = object : CoroutineScope { override val coroutineContext = Dispatchers.Unconfined }
        val animated = U0.i0_2(0f)
        val entry = t5.j_2("home")
        // Case 24 must launch an animation to 0.75 that carries the same entry instance, checked
        // by identity.
        ComposableLambdaDispatcher(scope, animated, entry, 24).invoke(0.75f, null)
        assertEquals(listOf(0.75f to entry), animated.targets)
        assertSame(entry, animated.targets[0].second)
    }
}
