// Stands in for the ImageWriter release callback of CameraX.
package imaging

import android.media.ImageWriter

fun interface ImageReleaseListener {
    fun onImageReleased(writer: ImageWriter)
}
