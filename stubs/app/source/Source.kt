/*
 * Stands in for Compose runtime's source information: a group's source info with its children, an anchor leaf,
 * the empty-slot sentinel, and a latest-value state holder.
 */
package app.source

open class SourceInfo(@JvmField val children: List<Any?>?)

class SourceLeaf

object Sentinel {
    @JvmField
    val ABSENT = Any()
}

class Latest<T>(@JvmField var value: T) {
    companion object {
        @JvmStatic
        fun of(value: Boolean): Latest<Boolean> = Latest(value)
    }
}
