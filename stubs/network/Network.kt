/*
 * Stands in for Media3's network-type observer (the device's connectivity service, mapped to Media3's
 * network types: 1 offline, 2 Wi-Fi, 6 cellular, 7 Ethernet, 8 other), the holder of its weakly held
 * listener, and the device summary it logs.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import java.lang.ref.Reference

object DeviceInfo {
    val summary: String = "${Build.MANUFACTURER}, ${Build.MODEL}, ${Build.VERSION.SDK_INT}"
}

class NetworkTypeObserver(private val context: Context) {
    @Suppress("DEPRECATION")
    fun networkType(): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return 0
        val info = manager.activeNetworkInfo
        if (info == null || !info.isConnected) return 1
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> 2
            ConnectivityManager.TYPE_MOBILE -> 6
            ConnectivityManager.TYPE_ETHERNET -> 7
            else -> 8
        }
    }
}

class NetworkCallbackHolder(val listenerRef: Reference<*>, val observer: NetworkTypeObserver)
