/* Stands in for Compose ui-geometry's Rect factory (shrunk E8.h). */
package E8

import android.graphics.RectF

object h {
    /** Rect from a packed offset and a packed size (float bits, x/width high, y/height low). */
    @JvmStatic
    fun b(offset: Long, size: Long): RectF {
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return RectF(x, y, x + Float.fromBits((size shr 32).toInt()), y + Float.fromBits(size.toInt()))
    }
}
