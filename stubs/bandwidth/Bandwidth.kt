/*
 * Stands in for Media3's DefaultBandwidthMeter with its weak listener and sliding-percentile estimator:
 * the bitrate estimate per network type, byte and time counters of the sample in progress, and the
 * samples reported to the listener.
 */
package bandwidth

class MeterListener(val meter: BandwidthMeter)

class SlidingPercentile {
    val samples = ArrayList<Any>()
    var currentSortOrder = -1
    var nextSampleIndex = 0
    var totalWeight = 0
}

class BandwidthMeter(val context: android.content.Context?, private val initialEstimates: Map<Int, Long>) {
    var networkType = 0
    var resetOnNetworkTypeChange = true
    var lastCountry: String? = null
    var bitrateEstimate = 1_000_000L
    var streamCount = 0
    var sampleStartTimeMs = 0L
    var sampleBytesTransferred = 0L
    var totalBytesTransferred = 0L
    var totalElapsedTimeMs = 0L
    val estimator = SlidingPercentile()

    /** Each reported sample: bytes, elapsed milliseconds, bitrate estimate. */
    val reportedSamples = ArrayList<Triple<Long, Int, Long>>()

    /** The starting estimate for a network type; 1 Mbit/s for a type without one. */
    fun initialBitrateEstimate(networkType: Int): Long = initialEstimates[networkType] ?: 1_000_000L

    fun notifyBandwidthSample(bytes: Long, elapsedMs: Int, bitrate: Long) {
        // Nothing to report when no bytes moved and no time passed.
        if (elapsedMs == 0 && bytes == 0L) return
        reportedSamples.add(Triple(bytes, elapsedMs, bitrate))
    }
}
