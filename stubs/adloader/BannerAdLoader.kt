// Stands in for the AdMob ad loader: a load request whose future completes with the request it was given.
package adloader

import android.os.Bundle
import concurrent.ListenableFuture
import futures.Futures

class BannerAdLoader(@JvmField val adConfig: Any?) {
    class AdLoad(private val future: ListenableFuture) {
        fun zzb(): ListenableFuture = future
    }

    class AdRequest(@JvmField val b: AdLoad)

    fun requestAd(config: Any?, listener: Any?, format: String, adUnit: Any?, targeting: Any?, extras: Bundle): AdRequest =
        AdRequest(AdLoad(Futures.immediateFuture(mapOf("format" to format, "config" to config))))
}
