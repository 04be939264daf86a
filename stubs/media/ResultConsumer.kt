// Stands in for Media3's Consumer of parsed cues.
package media

import subtitles.CuesWithTiming

fun interface ResultConsumer {
    fun accept(cues: CuesWithTiming)
}
