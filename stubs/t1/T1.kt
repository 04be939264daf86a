/*
 * Stands in for Compose foundation's text-field selection (shrunk package t1): the selection
 * manager with its clipboard actions, the menu's clipboard and select-all lambdas, and the
 * prepared selection that key commands move.
 */
package t1

import B2.A_2
import B2.EditCommand
import i1.LayoutProxy
import i1.W_2
import java.text.BreakIterator
import kotlin.coroutines.Continuation
import of.SuspendTask
import w2.AnnotatedText
import w2.P_2
import w2.TextLayoutResult
import x1.e0_2

/** The device clipboard. */
class TextClipboard(@JvmField var text: String? = null)

/**
 * Text-field selection manager: value [n], editable [j], enabled [k], clipboard [h], can-paste
 * state [x], field state [d].
 */
class d0_2(
    @JvmField var value: A_2,
    @JvmField val onValueChange: (A_2) -> Unit,
    private val editable: Boolean,
    private val enabled: Boolean,
    @JvmField val h: TextClipboard?,
    @JvmField val d: W_2?
) {
    @JvmField val x = e0_2(h?.text != null)
    @JvmField var requestAutofill: (() -> Unit)? = null
    @JvmField var showFloatingToolbar = false
    @JvmField var handleState: Any? = null

    /** enterSelectionMode. */
    fun h(showFloatingToolbar: Boolean) {
        this.showFloatingToolbar = showFloatingToolbar
        handleState = i1.I_2.Selection
    }

    fun t(show: Boolean) {
        showFloatingToolbar = show
    }

    /** setHandleState. */
    fun q(state: Any) {
        handleState = state
    }

    fun n(): A_2 = value
    fun j(): Boolean = editable
    fun k(): Boolean = enabled

    private fun update(text: String, selection: Long) {
        value = A_2(AnnotatedText(text), selection)
        onValueChange(value)
    }

    /** Copy the selected text; with [cancelSelection] the selection collapses to its end. */
    fun d(cancelSelection: Boolean) {
        if (P_2.c(value.b)) return
        h?.text = value.a.b.substring(P_2.f(value.b), P_2.e(value.b))
        x.value = true
        if (cancelSelection) P_2.e(value.b).let { update(value.a.b, P_2.pack(it, it)) }
    }

    /** Paste the clipboard over the selection. */
    fun p() {
        val clip = h?.text ?: return
        val start = P_2.f(value.b)
        val cursor = start + clip.length
        update(value.a.b.replaceRange(start, P_2.e(value.b), clip), P_2.pack(cursor, cursor))
    }

    /** Cut: copy, then delete the selection. */
    fun f() {
        if (P_2.c(value.b)) return
        d(false)
        val start = P_2.f(value.b)
        update(value.a.b.removeRange(start, P_2.e(value.b)), P_2.pack(start, start))
    }

    fun selectAll() {
        update(value.a.b, P_2.pack(0, value.a.b.length))
    }
}

/** Cut, as a suspend task. */
class h0_2(private val manager: d0_2, completion: Continuation<*>?) : SuspendTask {
    override suspend fun run() = manager.f()
}

/** Copy, as a suspend task. */
class i0_2(private val manager: d0_2, completion: Continuation<*>?) : SuspendTask {
    override suspend fun run() = manager.d(true)
}

/** Paste, as a suspend task. */
class j0_2(private val manager: d0_2, completion: Continuation<*>?) : SuspendTask {
    override suspend fun run() = manager.p()
}

/** Menu lambdas: 0 = can select all, 1 = select all, 2 = request autofill. */
class g0_2(private val manager: d0_2, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> P_2.d(manager.n().b) != manager.n().a.b.length
        1 -> manager.selectAll()
        else -> manager.requestAutofill?.invoke()
    }
}

/** The cursor x kept across vertical moves ([a]). */
class SelectionCache(@JvmField var a: Float? = null)

/**
 * Prepared selection over value [h]: text [g], selection [f], layout [c], layout proxy [i],
 * cache [e].
 */
class Q(@JvmField val h: A_2, @JvmField val c: TextLayoutResult?, @JvmField val i: LayoutProxy?,
        @JvmField val e: SelectionCache) {
    @JvmField val g: AnnotatedText = h.a
    @JvmField var f: Long = h.b

    private val text get() = g.b
    private val end get() = P_2.end(f)

    /** Left-to-right text. */
    fun f(): Boolean = true

    fun q(start: Int, end: Int) {
        f = P_2.pack(start, end)
    }

    private fun cursorIfNotEmpty(offset: Int?) {
        e.a = null
        if (text.isNotEmpty() && offset != null) q(offset, offset)
    }

    fun precedingChar(): Int? = BreakIterator.getCharacterInstance().let {
        it.setText(text); it.preceding(end).takeIf { p -> p != BreakIterator.DONE } }

    fun nextChar(): Int? = BreakIterator.getCharacterInstance().let {
        it.setText(text); if (end >= text.length) null else it.following(end) }

    /** Character left / right. */
    fun i() = cursorIfNotEmpty(precedingChar())
    fun m() = cursorIfNotEmpty(nextChar())

    /** Next / previous paragraph. */
    fun j() {
        val max = P_2.e(f)
        var target = text.indexOf('\n', max).let { if (it < 0) text.length else it }
        if (target == max && target != text.length) target = text.indexOf('\n', target + 1).let { if (it < 0) text.length else it }
        cursorIfNotEmpty(target)
    }

    fun l() {
        val min = P_2.f(f)
        var target = text.lastIndexOf('\n', min - 1) + 1
        if (target == min && target != 0) target = text.lastIndexOf('\n', target - 2) + 1
        cursorIfNotEmpty(target)
    }

    fun lineStart(): Int? = c?.let { it.lineStart(it.lineForOffset(end)) }
    fun lineEnd(): Int? = c?.let { it.lineEnd(it.lineForOffset(end)) }

    /** Line start / end. */
    fun o() = cursorIfNotEmpty(lineStart())
    fun n() = cursorIfNotEmpty(lineEnd())

    /** Next word end. */
    fun d(): Int? {
        var index = end
        while (index < text.length && !text[index].isLetterOrDigit()) index++
        while (index < text.length && text[index].isLetterOrDigit()) index++
        return index
    }

    /** Previous word start. */
    fun e(): Int? {
        var index = end
        while (index > 0 && !text[index - 1].isLetterOrDigit()) index--
        while (index > 0 && text[index - 1].isLetterOrDigit()) index--
        return index
    }

    /** Offset [lines] lines up or down, keeping the cached x. */
    fun g(layout: TextLayoutResult, lines: Int): Int {
        val x = e.a ?: layout.cursorX(end).also { e.a = it }
        val target = layout.lineForOffset(end) + lines
        return when {
            target < 0 -> 0
            target >= layout.lineCount -> text.length
            else -> layout.offsetForPosition(x, target)
        }
    }

    /** Offset [pages] pages up or down. */
    fun h(proxy: LayoutProxy, pages: Int): Int = g(proxy.a, pages * proxy.visibleLines)

    /** Extend from the original selection's start to the moved end. */
    fun p() {
        if (text.isNotEmpty()) f = P_2.pack(P_2.start(h.b), end)
    }

    /** Delete the selection, else the command [command] computes (null: nothing to delete). */
    fun a(command: (Any?) -> Any?): List<*>? {
        if (!P_2.c(f)) return listOf(B2.a_2("", 1))
        return (command(this) as EditCommand?)?.let { listOf(it) }
    }
}

/** SelectionAdjustment: [d] by word. */
object v_2 {
    @JvmField val d: Any = "Word"
}
