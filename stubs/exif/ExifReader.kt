// Stands in for flutter_image_compress' EXIF reader: the rotation the orientation tag asks for.
package exif

import android.media.ExifInterface
import java.io.InputStream

class ExifReader(input: InputStream) {
    private val exif = ExifInterface(input)

    fun rotationDegrees(): Int = when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
        ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90
        ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
        ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270
        else -> 0
    }
}
