/*
 * Stands in for Compose ui-graphics (shrunk package S1): colour packing, shadow, and a canvas,
 * paint and path that record what they are asked to draw.
 */
package S1

import android.graphics.RectF

/** Color: sRGB colours keep ARGB in the high 32 bits; 16 is Unspecified. */
class t_2(@JvmField val a: Long) {
    companion object {
        /** Black. */
        @JvmField val b: Long = 0xff000000L shl 32

        /** Copy with a new alpha (mask 14: red, green and blue kept). */
        @JvmStatic
        fun b(color: Long, alpha: Float, mask: Int): Long =
            (color and 0x00ffffffL.shl(32)) or ((Math.round(alpha.coerceIn(0f, 1f) * 255f).toLong() and 0xff) shl 56)

        /** Alpha. */
        @JvmStatic
        fun d(color: Long): Float = ((color ushr 56) and 0xff).toFloat() / 255f

        @JvmStatic
        fun fromArgb(argb: Int): Long = (argb.toLong() and 0xffffffffL) shl 32
    }
}

/** Shadow; [d] is None. */
class S_2 {
    companion object {
        @JvmField val d = S_2()
    }
}

object r_2 {
    /** clipRect. */
    @JvmStatic
    fun b(canvas: Canvas, rect: RectF) {
        canvas.ops.add("clip ${rect.width()}x${rect.height()}")
    }
}

class Paint {
    @JvmField var color: Long = t_2.b

    /** setColor. */
    fun j(color: Long) {
        this.color = color
    }
}

/** The outline of a text range. */
data class Path(val start: Int, val end: Int)

/** Records each drawing call as a line. */
class Canvas {
    @JvmField val ops = ArrayList<String>()

    /** drawPath. */
    fun c(path: Path, paint: Paint) {
        ops.add("path ${path.start}-${path.end} color=${java.lang.Long.toHexString(paint.color)}")
    }

    /** save. */
    fun q() {
        ops.add("save")
    }

    /** restore. */
    fun j() {
        ops.add("restore")
    }
}
