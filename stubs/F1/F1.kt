/* Stands in for Compose runtime's composable-lambda holder (shrunk F1.k): key, tracked flag, block. */
package F1

class k(@JvmField val key: Int, @JvmField val tracked: Boolean, @JvmField val block: Any?)
