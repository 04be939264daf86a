// Stands in for CameraX's camera-availability forwarder: it hands the camera service's callbacks on to [callback].
package availability

import android.hardware.camera2.CameraManager

class AvailabilityForwarder(val callback: CameraManager.AvailabilityCallback)
