// Stands in for flutter_image_compress' format handler: decodes, scales, rotates and compresses a bitmap.
package handlers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.OutputStream

class FormatHandler(private val format: Bitmap.CompressFormat) {
    /**
     * The keepExif argument is ignored here, whereas flutter_image_compress copies the source EXIF
     * data into JPEG output when it is set.
     */
    fun compress(
        context: Context, bytes: ByteArray, out: OutputStream, minWidth: Int, minHeight: Int, quality: Int,
        rotation: Int, keepExif: Boolean, inSampleSize: Int,
    ) {
        val options = BitmapFactory.Options().also { it.inSampleSize = inSampleSize }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            ?: throw IllegalArgumentException("not an image")
        val scale = minOf(1f, maxOf(minWidth.toFloat() / bitmap.width, minHeight.toFloat() / bitmap.height))
        val matrix = Matrix().apply {
            postScale(scale, scale)
            postRotate(rotation.toFloat())
        }
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true).compress(format, quality, out)
    }
}
