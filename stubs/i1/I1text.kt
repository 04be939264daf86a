/*
 * Stands in for Compose foundation's legacy text-field state and key input (shrunk package i1):
 * the field state, the layout proxy, the key-input handler, the key-command enum and the
 * autofill menu item; the scrollable state, the selection observer, the minimum-size holder and its text
 * measure, the handle state.
 */
package i1

import B2.A_2
import S1.Paint
import bb.UndoManager
import mb.g_2
import t1.d0_2
import w2.TextLayoutResult
import x1.G_2

/** The layout result [a] and how many lines the field shows. */
class LayoutProxy(@JvmField val a: TextLayoutResult, @JvmField val visibleLines: Int)

fun interface ImeActionRunner {
    /** Runs the IME action; true when handled. */
    fun b(imeAction: Int): Boolean
}

class KeyboardActions(@JvmField val r: ImeActionRunner)

class TextDelegate(@JvmField val b: KeyboardActions)

/**
 * Legacy text-field state: the layout, the selection-preview [A] and deletion-preview [B] ranges,
 * the paint [y], the selection colour [z], the IME-action chain [x] and the edit processor.
 */
class W_2(
    @JvmField var layout: LayoutProxy?,
    @JvmField val A: G_2,
    @JvmField val B: G_2,
    @JvmField val z: Long,
    @JvmField val x: TextDelegate,
    @JvmField val processor: g_2
) {
    @JvmField val y = Paint()
    /** onValueChange. */
    @JvmField var v: (Any?) -> Unit = {}

    fun d(): LayoutProxy? = layout
}

/**
 * Key input: state [a], selection manager [b], single line [e], undo manager [h], value callback
 * [k], IME action [l].
 */
class m0_2(
    @JvmField val a: W_2,
    @JvmField val b: d0_2,
    @JvmField val e: Boolean,
    @JvmField val h: UndoManager?,
    @JvmField val k: (A_2) -> Unit,
    @JvmField val l: Int
) {
    /** Apply edit commands through the state's processor and report the new value. */
    fun a(commands: List<*>) {
        val newValue = a.processor.d(commands)
        h?.a(newValue)
        k(newValue)
    }
}

/** Key commands, in Compose's order. */
enum class M_2 {
    LEFT_CHAR, RIGHT_CHAR, RIGHT_WORD, LEFT_WORD, NEXT_PARAGRAPH, PREV_PARAGRAPH, LINE_START, LINE_END,
    LINE_LEFT, LINE_RIGHT, UP, DOWN, CENTER, PAGE_UP, PAGE_DOWN, HOME, END, COPY, PASTE, CUT,
    DELETE_PREV_CHAR, DELETE_NEXT_CHAR, DELETE_PREV_WORD, DELETE_NEXT_WORD, DELETE_FROM_LINE_START,
    DELETE_TO_LINE_END, SELECT_ALL, SELECT_LEFT_CHAR, SELECT_RIGHT_CHAR, SELECT_UP, SELECT_DOWN,
    SELECT_PAGE_UP, SELECT_PAGE_DOWN, SELECT_HOME, SELECT_END, SELECT_LEFT_WORD, SELECT_RIGHT_WORD,
    SELECT_NEXT_PARAGRAPH, SELECT_PREV_PARAGRAPH, SELECT_LINE_START, SELECT_LINE_END, SELECT_LINE_LEFT,
    SELECT_LINE_RIGHT, DESELECT, NEW_LINE, TAB, UNDO, REDO, CHARACTER_PALETTE
}

/** Text context-menu items: key [a], label string [b], icon attribute [c] (0: none). */
enum class g0_2(@JvmField val b: Int, @JvmField val c: Int) {
    Autofill(android.R.string.autofill, 0);

    @JvmField val a: Any = this
}

/** A scrollable text-field state. */
open class t0_2

/** The text-field composables: record what they are given. */
object Q {
    @JvmStatic
    fun f(modifier: L1.s_2, manager: d0_2, content: F1.k, composer: x1.o_2, changed: Int) {
        composer.record("i1.Q", modifier, manager, content, changed)
    }
}

/** A selection observer: records each drag position and adjustment ([b]). */
class SelectionObserver {
    @JvmField val drags = ArrayList<Pair<Long, Any>>()

    fun b(position: Long, adjustment: Any) {
        drags.add(position to adjustment)
    }
}

/** The selection gesture holder: its observer [b]. */
class Z_2(@JvmField val b: SelectionObserver)

/** The text-field minimum size: inputs [a]-[e], packed size [f] (width high, height low). */
class w0 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Long = 0L
}

object l0_2 {
    /** The size of ten "H" on one line: 0.6 em wide each, 1.2 em high, in pixels. */
    @JvmStatic
    fun b(style: w2.TextStyle, density: K2.c_2, resolver: A2.i): Long {
        val sp = Float.fromBits(style.a.fontSize.toInt()).let { if (it.isNaN()) 14f else it }
        val width = Math.ceil(10 * 0.6 * sp * density.density.toDouble()).toLong()
        val height = Math.ceil(1.2 * sp * density.density).toLong()
        return (width shl 32) or height
    }
}

/** HandleState. */
enum class I_2 { None, Selection, Cursor }
