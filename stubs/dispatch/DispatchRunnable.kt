// Stands in for the sibling merged runnable: kind 29 records the new audio route on its listener.
package dispatch

import android.media.AudioDeviceInfo
import io.seon.androidsdk.service.D_2

class DispatchRunnable(private val kind: Int, private val owner: Any?, private val value: Any?) : Runnable {
    override fun run() {
        if (kind == 29) (owner as D_2).routedDevice = value as AudioDeviceInfo
    }
}
