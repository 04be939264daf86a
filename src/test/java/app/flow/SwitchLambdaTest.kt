/*
 * Exercises SwitchLambda, which wraps an object and an integer kind and does something different
 * with its three invoke arguments for each kind. It also covers trackPointer and NodeElement,
 * which sit beside it. Each test gives one kind its inputs and checks the effect: a recorded
 * composer call, a forwarded call, a sent text value, a handle state, a measured size, a recorded
 * cause, a released lock or a returned permit. The composer field holds the locals that the
 * modifier kinds read and the values they remember between calls.
 */
package app.flow

import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor
import L1.elements
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs J4-J7 and J12-J17 of app/flow. */
class SwitchLambdaTest {
    /**
     * JUnit creates a new test instance for each test method, so every test starts with a fresh
     * composer and an empty call log.
     */
    private val composer = x1.s_2()
    /**
     * Density 2 is placed in the composer locals by the size and magnifier tests.
     */
    private val density = object : K2.c_2 { override val density = 2f }

    @Test
    fun overscrollTracksThePressedPointerUntilAllAreUp() {
        // trySend queues all three frames before tracking starts, so trackPointer reads them in
        // order. Pointer 1 goes down, then pointer 1 lifts as pointer 2 presses, then pointer 2
        // lifts.
        val scope = f2.b_2()
        listOf(f2.l(listOf(f2.u_2(1, 10, true))), f2.l(listOf(f2.u_2(1, 20, false), f2.u_2(2, 30, true))),
            f2.l(listOf(f2.u_2(2, 40, false)))).forEach { scope.events.trySend(it) }
        val tracked = W0.v_2()
        runBlocking { trackPointer(tracked, scope) }
        // The test expects -1 once no pointer is left pressed. The 30 matches the value sent with
        // pointer 2 while it was the pressed one.
        assertEquals(-1L, tracked.h)
        assertEquals(30L, tracked.b)
    }

    @Test
    fun indicationElementComparesByValueAndSwapsItsDelegate() {
        val source = Z0.k()
        val factory = W0.x0_2 { "indication for $it" }
        val element = NodeElement(source, factory)
        // Equality goes by value: the same source and factory give equal elements, while a new
        // source makes them differ.
        assertEquals(element, NodeElement(source, factory))
        assertNotEquals(element, NodeElement(Z0.k(), factory))
        val node = element.g() as W0.w0
        // Updating an existing node from an equal element must leave one delegate, the factory's
        // output for the source.
        NodeElement(source, factory).h(node)
        assertEquals(listOf<Any?>("indication for $source"), node.delegates)
    }

    @Test
    fun contentTransformsAndRememberedModifierFactory() {
        // Kind 9 with true, the composer and 4 must record a call whose first entry is
        // SuccessContent. Kind 17 forwards its three arguments, unchanged and in order, to the
        // interactor.
        SwitchLambda(x1.c0_2("done"), 9).invoke(true, composer, 4)
        assertEquals("SuccessContent", composer.calls[0][0])
        val interactor = DefaultVerticalModeFormInteractor()
        SwitchLambda(interactor, 17).invoke(true, null, false)
        assertEquals(listOf(true, null, false), interactor.calls[0])

        // Kind 0 keeps its result in the composer. After a recomposition, a cleared call log and a
        // kind 9 call in between, the same call must give back the very same object. assertSame
        // would fail if the value were built again.
        val first = SwitchLambda(W0.r0_2(), 0).invoke(null, composer, 0)
        composer.recompose()
        composer.calls.clear()
        SwitchLambda(x1.c0_2("done"), 9).invoke(true, composer, 4)
        assertSame(first, SwitchLambda(W0.r0_2(), 0).invoke(null, composer, 0))
    }

    @Test
    fun selectionDragAndSetSelection() {
        val observer = i1.SelectionObserver()
        // Kind 1 must report one drag to the observer, at 7, paired with the value the test names.
        SwitchLambda(i1.Z_2(observer), 1).invoke(null, f2.u_2(7L), null)
        assertEquals(listOf(7L to t1.v_2.d), observer.drags)

        val sent = ArrayList<Any?>()
        val value = B2.A_2(w2.AnnotatedText("hello"), 0L)
        val manager = t1.d0_2(value, {}, true, true, null, null)
        val field = i1.W_2(null, x1.e0_2(0L), x1.e0_2(0L), 0L, i1.TextDelegate(i1.KeyboardActions { false }), mb.g_2(value)).apply { v = { sent.add(it) } }
        // The mapping shifts every offset by one. A selection of 2 to 4 in transformed text
        // therefore maps back to 1 to 3 in the original, which is the range the sent value must
        // carry.
        val mapping = object : B2.OffsetMapping {
            override fun originalToTransformed(offset: Int) = offset + 1
            override fun transformedToOriginal(offset: Int) = offset - 1
        }
        val setSelection = SwitchLambda(r1.j_2(mapping, true, value, field, manager), 26)
        // With the mapping flag true, the range 2 to 4 and false, the call returns true, sends one
        // new value with the mapped range and sets the handle state to Selection.
        assertTrue(setSelection.invoke(2, 4, false) as Boolean)
        assertEquals(B2.A_2(value.a, w2.P_2.pack(1, 3)), sent.single())
        assertEquals(i1.I_2.Selection, manager.handleState)
        // With 0, 9 and true, the call returns false and sets the handle state back to None.
        assertFalse(setSelection.invoke(0, 9, true) as Boolean)
        assertEquals(i1.I_2.None, manager.handleState)
        // The same range returns false when the second constructor argument is false.
        assertFalse(SwitchLambda(r1.j_2(mapping, false, value, field, manager), 26).invoke(2, 4, false) as Boolean)
    }

    @Test
    fun minimumSizeModifierMeasuresWithinConstraints() {
        composer.locals[m2.k0_2.h] = density
        composer.locals[m2.k0_2.k] = A2.m_2()
        val style = w2.TextStyle(w2.H_2(16L, 0x7fc00000L, null, null, null, null, null, 0L, null, null, null, 16L, null, null, 0))
        // Kind 22 builds a modifier from the style and from the two composer locals set above.
        val modifier = SwitchLambda(style, 22).invoke(null, composer, 0) as L1.s_2
        // The single layout element holds the measure function, which is called here directly with
        // a scope at density 2, a measurable and the packed constraints.
        val measure = (modifier.elements().single() as j2.LayoutModifier).value as Function3<Any?, Any?, Any?, Any?>
        // The measurable stores the constraints it is handed, so the test sees the width passed
        // down as well as the final result.
        var given = 0L
        val result = measure.invoke(object : j2.b0_2 {
            override val density = 2f
            override fun A() = false
        }, j2.Y_2 { given = it; j2.o0_2(K2.a_2.j(it), K2.a_2.i(it)) }, K2.a_2(K2.a_2.pack(0, 100, 50, 200))) as j2.MeasureResult
        // Ten "H" of 14sp at density 2: 168 x 34 px; the width is held to at most 100, the height to at least 50.
        assertEquals(100, K2.a_2.j(given))
        // The result is 100 by 50, the clamped sizes given in the comment above.
        assertEquals(listOf(100, 50), listOf(result.width, result.height))
    }

    @Test
    fun magnifierModifierAndCancellationHandlers() {
        composer.locals[m2.k0_2.h] = density
        val manager = t1.d0_2(B2.A_2(w2.AnnotatedText("ab"), 0L), {}, true, true, null, null)
        // Kind 27 with the manager gives a modifier. Materialising it against the composer must
        // yield exactly one magnifier element, whose source center is unspecified.
        val magnifier = SwitchLambda(manager, 27).invoke(L1.p_2.a, composer, 0) as L1.s_2
        val element = L1.a_2.c(magnifier, composer).elements().single() as F2.MagnifierModifier
        assertEquals(okhttp3.internal.http2.g_2.UNSPECIFIED, element.sourceCenter.invoke())

        val handler = xf.b_2()
        val cause = IllegalStateException()
        // Kind 25 passes the cause to the handler, which records it once.
        SwitchLambda(handler, 25).invoke(cause, null, null)
        assertEquals(listOf<Throwable?>(cause), handler.causes)
        val mutex = xf.d_2().apply { tryLock("owner") }
        // Kind 28 unlocks the mutex that tryLock took for owner.
        SwitchLambda(mutex, 28).invoke(null, null, null)
        assertFalse(mutex.mutex.isLocked)
        val semaphore = xf.h(1).apply { semaphore.tryAcquire() }
        // Kind 29 returns the taken permit, so the count goes from 0 back to 1.
        SwitchLambda(semaphore, 29).invoke(null, null, null)
        assertEquals(1, semaphore.semaphore.availablePermits)
    }
}
