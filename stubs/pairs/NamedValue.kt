/* Stands in for a name and value pair. */
package pairs

class NamedValue(@JvmField val name: String, @JvmField val value: Any?)
