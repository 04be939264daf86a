// Stands in for a shrunk audio-output listener: the handler it is told on, and the device audio now goes to.
package io.seon.androidsdk.service

import android.media.AudioDeviceInfo
import android.os.Handler

class D_2(@JvmField val c: Handler) {
    @JvmField var routedDevice: AudioDeviceInfo? = null
}
