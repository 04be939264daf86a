/*
 * Stands in for Compose ui-text (shrunk package w2): annotated text, text ranges, span styles and
 * the paragraph painter (which records what it paints on the canvas); resolving a style's defaults.
 */
package w2

import H2.l
import H2.n_2
import S1.Canvas
import S1.S_2
import U1.e_2

/** The text of an AnnotatedString ([b]). */
data class AnnotatedText(@JvmField val b: String)

/** TextRange: start in the high 32 bits of a packed long, end in the low 32 bits. */
data class P_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
        @JvmStatic fun start(range: Long): Int = (range shr 32).toInt()
        @JvmStatic fun end(range: Long): Int = (range and 0xffffffffL).toInt()
        /** Collapsed. */
        @JvmStatic fun c(range: Long): Boolean = start(range) == end(range)
        /** Length. */
        @JvmStatic fun d(range: Long): Int = e(range) - f(range)
        /** Max. */
        @JvmStatic fun e(range: Long): Int = maxOf(start(range), end(range))
        /** Min. */
        @JvmStatic fun f(range: Long): Int = minOf(start(range), end(range))
    }
}

/** AnnotatedString.Range: item [a] over [b, c). */
data class d_2(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Int)

/**
 * SpanStyle, built with the constructor that takes a mask of defaulted arguments. Unspecified
 * colour is 16, unspecified text units 0x7fc00000 (NaN sp). [a] is the foreground, [m] the
 * decoration, [n] the shadow, [p] the draw style.
 */
class H_2(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?,
    fontFamily: Any?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
    geometricTransform: Any?, localeList: Any?, background: Long, textDecoration: l?, shadow: S_2?,
    mask: Int
) {
    @JvmField val a: n_2 = if (mask and 1 != 0 || color == 16L) n_2.a else n_2(color, null, Float.NaN)
    @JvmField val fontSize: Long = if (mask and 2 != 0) UNSPECIFIED_UNIT else fontSize
    @JvmField val letterSpacing: Long = if (mask and 128 != 0) UNSPECIFIED_UNIT else letterSpacing
    @JvmField val background: Long = if (mask and 2048 != 0) 16L else background
    @JvmField val m: l? = if (mask and 4096 != 0) null else textDecoration
    @JvmField val n: S_2? = if (mask and 8192 != 0) null else shadow
    @JvmField val p: e_2? = null
    @JvmField val others: List<Any?> = listOf(fontWeight, fontStyle, fontSynthesis, fontFamily,
        fontFeatureSettings, baselineShift, geometricTransform, localeList).mapIndexed { i, v ->
        if (mask and (4 shl if (i < 5) i else i + 1) != 0) null else v }

    /** Font weight, style, synthesis and family. */
    val c: A2.w_2? get() = others[0] as A2.w_2?
    val d: A2.FontStyle? get() = others[1] as A2.FontStyle?
    val e: A2.FontSynthesis? get() = others[2] as A2.FontSynthesis?
    val f: Any? get() = others[3]

    override fun equals(other: Any?): Boolean = other is H_2 && a == other.a && fontSize == other.fontSize &&
        letterSpacing == other.letterSpacing && background == other.background && m == other.m &&
        n == other.n && others == other.others

    override fun hashCode(): Int = (a.hashCode() * 31 + fontSize.hashCode()) * 31 + background.hashCode()

    companion object {
        const val UNSPECIFIED_UNIT = 0x7fc00000L
    }
}

/** The laid-out paragraphs: [c] did exceed max lines, [d] width, [e] height. */
class MultiParagraph(@JvmField val text: String, @JvmField val c: Boolean, @JvmField val d: Float, @JvmField val e: Float)

/** Paints a multi-paragraph: records the call on the canvas. */
object o_2 {
    @JvmStatic
    fun j(paragraph: MultiParagraph, canvas: Canvas, brush: Any, alpha: Float, shadow: S_2, decoration: l, style: e_2) {
        canvas.ops.add("text ${paragraph.text} brush=$brush alpha=$alpha")
    }

    @JvmStatic
    fun i(paragraph: MultiParagraph, canvas: Canvas, color: Long, shadow: S_2, decoration: l, style: e_2) {
        canvas.ops.add("text ${paragraph.text} color=${java.lang.Long.toHexString(color)}")
    }
}

/** TextStyle: span style [a] and its colour [b]. */
class TextStyle(@JvmField val a: H_2) {
    fun b(): Long = if (a.a === n_2.a) 16L else a.a.color
}

/** Layout input: style [b], overflow [f] (3 is Visible). */
class LayoutInput(@JvmField val text: String, @JvmField val b: TextStyle, @JvmField val f: Int)

/**
 * A text layout of fixed-width characters: one line per paragraph. [c] packs the box size (width
 * high, height low).
 */
class TextLayoutResult(@JvmField val a: LayoutInput, @JvmField val b: MultiParagraph, @JvmField val c: Long,
                       @JvmField val charWidth: Float, @JvmField val lineHeight: Float) {
    private val text get() = a.text
    val lineCount: Int get() = text.count { it == '\n' } + 1

    fun lineForOffset(offset: Int): Int = text.substring(0, offset.coerceIn(0, text.length)).count { it == '\n' }

    fun lineStart(line: Int): Int {
        var start = 0
        repeat(line) { start = text.indexOf('\n', start) + 1 }
        return start
    }

    fun lineEnd(line: Int): Int = text.indexOf('\n', lineStart(line)).let { if (it < 0) text.length else it }

    fun cursorX(offset: Int): Float = (offset - lineStart(lineForOffset(offset))) * charWidth

    fun offsetForPosition(x: Float, line: Int): Int {
        val start = lineStart(line)
        return (start + Math.round(x / charWidth)).coerceIn(start, lineEnd(line))
    }

    /** Offset under a packed position (x high, y low float bits). */
    fun offsetForPosition(position: Long): Int {
        val y = Float.fromBits(position.toInt())
        val line = (y / lineHeight).toInt().coerceIn(0, lineCount - 1)
        return offsetForPosition(Float.fromBits((position shr 32).toInt()), line)
    }

    /** Path for a range. */
    fun h(start: Int, end: Int): S1.Path = S1.Path(start, end)
}

typealias Q = TextStyle

object G_2 {
    /** 14.sp. */
    @JvmField val DEFAULT_FONT_SIZE = (1L shl 32) or (14f.toRawBits().toLong() and 0xffffffffL)

    /** resolveDefaults: unspecified font size, weight, style and synthesis get their defaults. */
    @JvmStatic
    fun i(style: TextStyle, direction: K2.m_2): TextStyle {
        val s = style.a
        return TextStyle(H_2(style.b(), if (s.fontSize == H_2.UNSPECIFIED_UNIT) DEFAULT_FONT_SIZE else s.fontSize,
            s.c ?: A2.w_2.Y, s.d ?: A2.FontStyle(0), s.e ?: A2.FontSynthesis(0xffff), s.f, null, s.letterSpacing,
            null, null, null, s.background, s.m, s.n, 0))
    }

    /** TextRange. */
    @JvmStatic
    fun b(start: Int, end: Int): Long = P_2.pack(start, end)
}
