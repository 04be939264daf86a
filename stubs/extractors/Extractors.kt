/* Stands in for Media3's default extractor (made with its subtitle-parser factory and flags) and an extractor item. */
package extractors

import media.StreamExtractor
import parsing.ParserConfig

class DefaultExtractor(@JvmField val parserConfig: ParserConfig, @JvmField val flags: Int) : StreamExtractor

interface ExtractorItem
