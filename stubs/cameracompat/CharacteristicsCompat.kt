// Stands in for CameraX's CameraCharacteristicsCompat: reads the camera's characteristics.
package cameracompat

import android.hardware.camera2.CameraCharacteristics

class CharacteristicsCompat(private val characteristics: CameraCharacteristics) {
    fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}
