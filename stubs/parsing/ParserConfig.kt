/* Stands in for Media3's default subtitle-parser factory. */
package parsing

class ParserConfig private constructor() {
    companion object {
        @JvmField
        val DEFAULT = ParserConfig()
    }
}
