/*
 * Checks the text-field jobs of ActionLambda against a text value with a packed selection, a
 * layout result sized by the helpers and a field state that holds selection and deletion previews.
 * The helpers build these from plain strings. Each test invokes a job and asserts on the resulting
 * selection, reported value, menu entries, drawn operations or callbacks. Selections are start and
 * end offsets, compared through P_2.pack(start, end).
 */
package app.textmenu

import B2.A_2
import S1.Canvas
import S1.t_2
import org.robolectric.RuntimeEnvironment
import i1.KeyboardActions
import i1.LayoutProxy
import i1.M_2
import i1.TextDelegate
import i1.W_2
import i1.m0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import t1.Q
import t1.SelectionCache
import t1.TextClipboard
import t1.d0_2
import w2.AnnotatedText
import w2.H_2
import w2.LayoutInput
import w2.MultiParagraph
import w2.P_2
import w2.TextLayoutResult
import w2.TextStyle
import x1.e0_2

/** Text-field jobs J1-J6 of ActionLambda. */
@RunWith(RobolectricTestRunner::class)
class ActionLambdaTextTest {
    /**
     * Unconfined, so coroutine work started by the menu jobs finishes before invoke returns.
     */
    private val scope = object : CoroutineScope { override val coroutineContext = Dispatchers.Unconfined }
    private val black = t_2.fromArgb(0xff000000.toInt())

    /**
     * Text value with selection start..end; end defaults to start, which gives a collapsed caret.
     */
    private fun value(text: String, start: Int, end: Int = start) = A_2(AnnotatedText(text), P_2.pack(start, end))

    /**
     * Layout whose paragraph is the longest line's length × 10 by the line count × 20. The field
     * size packs width into the high 32 bits and 40 into the low bits.
     */
    private fun layout(text: String, width: Int = 100) = TextLayoutResult(
        LayoutInput(text, TextStyle(H_2(black, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534)), 1),
        MultiParagraph(text, false, text.lines().maxOf { it.length } * 10f, text.lines().size * 20f),
        (width.toLong() shl 32) or 40L, 10f, 20f)

    /**
     * Field state with both previews empty, a fixed highlight color, the given IME action runner
     * and a processor seeded with processorValue.
     */
    private fun state(text: String, processorValue: A_2, runner: i1.ImeActionRunner = i1.ImeActionRunner { false }) =
        W_2(LayoutProxy(layout(text), 1), e0_2(P_2(0L)), e0_2(P_2(0L)), 0x3300ff00L shl 32,
            TextDelegate(KeyboardActions(runner)), mb.g_2(processorValue))

    @Test
    fun contextMenuItemsAndDropdown() {
        val clipboard = TextClipboard()
        // Selection 0..5 of "hello world" covers "hello", and the clipboard starts empty.
        val manager = d0_2(value("hello world", 0, 5), {}, true, true, clipboard, null)
        val context = RuntimeEnvironment.getApplication()
        val builder = k1.a_2()
        ActionLambda(manager, scope, context, 22).invoke(builder)
        val items = builder.a.items
        // Separators bracket cut, copy and select all; nothing to paste, and autofill needs a collapsed selection.
        assertEquals(5, items.size)
        assertEquals(listOf("Cut", "Copy", "Select all"), items.filterIsInstance<l1.d_2>().map { it.b })

        val menu = X0.e_2()
        val session = l1.g_2()
        // Job 20 turns the items into menu entries in the same order, so index 2 is Copy.
        ActionLambda(l1.c_2(items.map { it as l1.b_2 }), context, session, 20).invoke(menu)
        assertEquals(X0.b_2.b, menu.a.first())
        val copy = menu.a[2] as X0.MenuEntry
        assertEquals("Copy", copy.label())
        assertEquals(android.R.attr.actionModeCopyDrawable, (copy.icon!!.block as () -> Any?)())
        // Copy puts the selected "hello" on the clipboard and closes the session.
        copy.onClick()
        assertEquals("hello", clipboard.text)
        assertTrue(session.closed)

        // Select all runs only while something is left to select.
        (menu.a[3] as X0.MenuEntry).onClick()
        // Select all covers all 11 characters.
        assertEquals(P_2.pack(0, 11), manager.n().b)
        val again = k1.a_2()
        ActionLambda(manager, scope, context, 22).invoke(again)
        // With everything selected, Select all drops out, and Paste appears now that the clipboard
        // holds text.
        assertEquals(listOf("Cut", "Copy", "Paste"), again.a.items.filterIsInstance<l1.d_2>().map { it.b })

        // Smart actions of a text classification: the first action with its icon, or the classification's own label.
        val action = android.app.RemoteAction(android.graphics.drawable.Icon.createWithResource(context, android.R.drawable.ic_menu_call),
            "Call", "Call", android.app.PendingIntent.getActivity(context, 0, android.content.Intent(android.content.Intent.ACTION_DIAL),
                android.app.PendingIntent.FLAG_IMMUTABLE))
        val classification = android.view.textclassifier.TextClassification.Builder().setText("555").addAction(action).setLabel("Dial").build()
        val smart = X0.e_2()
        // Index 0 takes the first action's title and icon; index -1 falls back to the
        // classification's label.
        ActionLambda(l1.c_2(listOf(l1.h(classification, 0), l1.h(classification, -1))), context, session, 20).invoke(smart)
        val entries = smart.a.map { it as X0.MenuEntry }
        assertEquals(listOf("Call", "Dial"), entries.map { it.label().toString() })
        assertEquals(action.icon, (entries[0].icon!!.block as () -> Any?)())
    }

    @Test
    fun keyCommandsMoveDeleteAndRunImeAction() {
        val text = "one two\nthree"
        var reported: A_2? = null
        var imeAction = -1
        val start = value(text, 3)
        // Caret at offset 3, the end of "one". The runner records the IME action it receives and
        // reports it handled.
        val field = state(text, start) { imeAction = it; true }
        val manager = d0_2(start, {}, true, true, TextClipboard(), field)
        fun run(command: M_2, selection: Q, singleLine: Boolean = false): Boolean {
            val handled = Ref.BooleanRef().apply { element = true }
            ActionLambda(command, m0_2(field, manager, singleLine, null, { reported = it }, 6), handled, 18).invoke(selection)
            return handled.element
        }
        // Fresh selection state built from the starting value for each command sequence.
        fun prepared() = Q(start, layout(text), field.d(), SelectionCache())

        val words = prepared()
        run(M_2.RIGHT_WORD, words)
        // Moving right one word from 3 lands at 7, the end of "two".
        assertEquals(P_2.pack(7, 7), words.f)
        run(M_2.SELECT_LEFT_CHAR, words)
        assertEquals(P_2.pack(3, 6), words.f)

        val lines = prepared()
        run(M_2.DOWN, lines)
        // Moving down from column 3 of the first line lands on column 3 of "three", which starts
        // at 8, so at offset 11.
        assertEquals(P_2.pack(11, 11), lines.f)
        run(M_2.END, lines)
        // End moves to 13, the length of the text.
        assertEquals(P_2.pack(13, 13), lines.f)

        run(M_2.DELETE_PREV_WORD, prepared())
        // Deleting the previous word from offset 3 removes "one" and leaves the caret at 0.
        assertEquals(" two\nthree", reported!!.a.b)
        assertEquals(P_2.pack(0, 0), reported!!.b)

        assertTrue(run(M_2.NEW_LINE, prepared(), singleLine = true))
        // In a single-line field, a new line runs the IME action, here the 6 passed to m0_2, and
        // counts as handled.
        assertEquals(6, imeAction)
        // Tab in a single-line field is left unhandled.
        assertFalse(run(M_2.TAB, prepared(), singleLine = true))
    }

    @Test
    fun undoRedoAndImeCommands() {
        val first = value("ab", 2)
        val processor = mb.g_2(first)
        val session = B2.G_2()
        var reported: A_2? = null
        ActionLambda(processor, { v: Any? -> reported = v as A_2 }, Ref.ObjectRef<Any?>().apply { element = session }, 17)
            .invoke(listOf(B2.a_2("c", 1)))
        val second = value("abc", 3)
        // Committing "c" to "ab" with the caret at 2 gives "abc" with the caret at 3, and the new
        // value goes both to the callback and to the session held in the ref.
        assertEquals(second, reported)
        assertEquals(listOf(second), session.updates)

        val undo = bb.UndoManager().apply { a(first) }
        val field = state("abc", second)
        val manager = d0_2(second, {}, true, true, null, field)
        val keys = m0_2(field, manager, false, undo, { reported = it }, 0)
        ActionLambda(M_2.UNDO, keys, Ref.BooleanRef(), 18).invoke(Q(second, null, null, SelectionCache()))
        // Undo reports the earlier value and leaves c at 2; the redo below restores the second
        // value, and c reads 5.
        assertEquals(first, reported)
        assertEquals(2, undo.c)
        ActionLambda(M_2.REDO, keys, Ref.BooleanRef(), 18).invoke(Q(first, null, null, SelectionCache()))
        assertEquals(second, reported)
        assertEquals(5, undo.c)
    }

    @Test
    fun dragSelectionAndDrawing() {
        val text = "hello"
        val field = state(text, value(text, 0))
        val manager = d0_2(value(text, 0), {}, true, true, null, field)
        // Pointer at x 40, y 5, packed with the raw float bits of x in the high half and y in the
        // low half.
        val change = f2.u_2((40f.toRawBits().toLong() shl 32) or 5f.toRawBits().toLong())
        val consumed = Ref.BooleanRef()
        ActionLambda(Aa.d_2(manager, 1), q0.o_2(), consumed, 21).invoke(change)
        // Job 21 extends the selection to 1..4 and marks the change consumed, both on the event
        // and in the flag.
        assertEquals(P_2.pack(1, 4), manager.n().b)
        assertTrue(change.consumed && consumed.element)

        // The selection preview wins over the deletion preview; the text is wider than the field, so it is clipped.
        fun draw(selection: Long, deletion: Long): List<String> {
            val drawn = W_2(LayoutProxy(layout(text, width = 30), 1), e0_2(P_2(selection)), e0_2(P_2(deletion)),
                0x3300ff00L shl 32, TextDelegate(KeyboardActions { false }), mb.g_2(value(text, 0)))
            // The offset mapping adds 1, so selection 1..3 is drawn as path 2-4.
            return Canvas().also { ActionLambda(drawn, value(text, 0), B2.t_2 { it + 1 }, 15).invoke(U1.d_2(it)) }.ops
        }
        assertEquals(listOf("path 2-4 color=3300ff0000000000", "save", "clip 30.0x40.0",
            "text hello color=ff00000000000000", "restore"), draw(P_2.pack(1, 3), P_2.pack(0, 2)))
        // With no selection preview, deletion 0..2 is drawn as 1-3 in its own color.
        assertEquals("path 1-3 color=3300000000000000", draw(0L, P_2.pack(0, 2)).first())
    }

    @Test
    fun stringFieldCallbackAndLinkStyles() {
        val changes = ArrayList<Any?>()
        val valueState = e0_2(null)
        val textState = e0_2("ab")
        val onChange = ActionLambda({ t: Any? -> changes.add(t) }, valueState, textState, 14)
        onChange.invoke(value("ab", 1))
        onChange.invoke(value("abc", 3))
        // Job 14 calls back only when the text differs from textState. "ab" matches and is
        // skipped; "abc" is passed on and stored as the new value.
        assertEquals(listOf("abc"), changes)
        assertEquals(value("abc", 3), valueState.value)

        val link = w2.d_2("url", 0, 4)
        val plain = H_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
        val hovered = H_2(black, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534)
        val matched = Ref.BooleanRef()
        val mapper = ActionLambda(matched, link, hovered, 16)
        val ranges = listOf(link, w2.d_2(plain, 0, 4), w2.d_2(plain, 0, 4), w2.d_2(plain, 5, 9))
        val mapped = ranges.map { mapper.invoke(it) }
        // Only the first plain range matching the link's 0..4 takes the hovered style. The link
        // itself, the repeated range and 5..9 pass through unchanged, and matched ends false.
        assertEquals(listOf(link, w2.d_2(hovered, 0, 4), ranges[2], ranges[3]), mapped)
        assertFalse(matched.element)
        // Without a state style the link gets an all-default SpanStyle.
        assertEquals(w2.d_2(plain, 0, 4), ActionLambda(Ref.BooleanRef().apply { element = true }, link, null, 16)
            .invoke(w2.d_2(hovered, 0, 4)))
    }
}
