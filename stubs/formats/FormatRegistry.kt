// Stands in for flutter_image_compress' format table: 0 JPEG, 1 PNG, 3 WEBP.
package formats

import android.graphics.Bitmap
import handlers.FormatHandler

object FormatRegistry {
    @JvmField
    val handlers: Map<Int, FormatHandler> = mapOf(
        0 to FormatHandler(Bitmap.CompressFormat.JPEG),
        1 to FormatHandler(Bitmap.CompressFormat.PNG),
        3 to FormatHandler(Bitmap.CompressFormat.WEBP),
    )
}
