// Stands in for a shrunk string helper: joins its parts.
package text

object Strings {
    @JvmStatic
    fun concat(vararg parts: String): String = parts.joinToString("")
}
