// Stands in for Media3's Consumer of parsed cues, and its extractor and extractors factory.
package media

import subtitles.CuesWithTiming

fun interface ResultConsumer {
    fun accept(cues: CuesWithTiming)
}

/** A media extractor. */
interface StreamExtractor

/** Makes a fresh set of extractors for each stream. */
interface ExtractorSupplier {
    fun supply(): Array<StreamExtractor>
}
