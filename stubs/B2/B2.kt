/*
 * Stands in for Compose foundation's text-input model (shrunk package B2): the text field value,
 * the IME session, the offset mapping and the edit commands with the buffer they apply to.
 */
package B2

import w2.AnnotatedText
import w2.P_2

/** Text field value: the text [a] and the packed selection [b]; [c] is the composition, if any. */
data class A_2(@JvmField val a: AnnotatedText, @JvmField val b: Long, @JvmField val c: P_2? = null) {
    companion object {
        /** copy with defaults: mask bit 1 keeps the text, 2 the selection, 4 the composition. */
        @JvmStatic
        fun a(value: A_2, text: AnnotatedText?, selection: Long, mask: Int): A_2 = A_2(
            if (mask and 1 != 0 || text == null) value.a else text,
            if (mask and 2 != 0) value.b else selection,
            if (mask and 4 != 0) value.c else null)
    }
}

/** The IME session: records each state it is given. */
open class G_2 {
    @JvmField val updates = ArrayList<A_2>()

    open fun a(oldValue: A_2?, newValue: A_2) {
        updates.add(newValue)
    }
}

/** Maps offsets of the original text to the transformed text. */
fun interface t_2 {
    fun originalToTransformed(offset: Int): Int
}

/** The text and selection that edit commands change. */
class EditBuffer(value: A_2) {
    @JvmField val text = StringBuilder(value.a.b)
    @JvmField var selectionStart = P_2.start(value.b)
    @JvmField var selectionEnd = P_2.end(value.b)

    fun toValue(): A_2 = A_2(AnnotatedText(text.toString()), P_2.pack(selectionStart, selectionEnd))
}

interface EditCommand {
    fun applyTo(buffer: EditBuffer)
}

/** Commit text: replaces the selection with [text]; the cursor goes to its end (newCursorPosition > 0) or start. */
class a_2(@JvmField val text: String, @JvmField val newCursorPosition: Int) : EditCommand {
    override fun applyTo(buffer: EditBuffer) {
        val start = minOf(buffer.selectionStart, buffer.selectionEnd)
        val end = maxOf(buffer.selectionStart, buffer.selectionEnd)
        buffer.text.replace(start, end, text)
        val cursor = if (newCursorPosition > 0) start + text.length + newCursorPosition - 1
        else start + newCursorPosition
        val clamped = cursor.coerceIn(0, buffer.text.length)
        buffer.selectionStart = clamped
        buffer.selectionEnd = clamped
    }
}

/** Deletes [before] characters before the selection and [after] characters after it. */
class DeleteSurroundingText(@JvmField val before: Int, @JvmField val after: Int) : EditCommand {
    override fun applyTo(buffer: EditBuffer) {
        val start = minOf(buffer.selectionStart, buffer.selectionEnd)
        val end = maxOf(buffer.selectionStart, buffer.selectionEnd)
        val afterEnd = minOf(buffer.text.length, end + after)
        buffer.text.delete(end, afterEnd)
        val beforeStart = maxOf(0, start - before)
        buffer.text.delete(beforeStart, start)
        buffer.selectionStart = beforeStart
        buffer.selectionEnd = beforeStart + (end - start)
    }
}

/** OffsetMapping both ways. */
interface OffsetMapping : t_2 {
    fun transformedToOriginal(offset: Int): Int
}
