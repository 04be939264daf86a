// Stands in for Media3's SubtitleParser interface, its output options and the cues-with-timing result.
package subtitles

import cues.Cue
import media.ResultConsumer

interface SubtitleParser {
    fun parseWebvttSamples(data: ByteArray, offset: Int, length: Int, outputOptions: OutputOptions, output: ResultConsumer)

    /** The cue replacement behaviour. */
    fun getType(): Int
}

class OutputOptions private constructor() {
    companion object {
        @JvmField
        val ALL = OutputOptions()
    }
}

class CuesWithTiming(@JvmField val startTimeUs: Long, @JvmField val durationUs: Long, @JvmField val cues: List<Cue>)
