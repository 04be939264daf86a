// Stands in for the Kotlin standard library's MutableIterable.removeAll(predicate) (shrunk).
package collectionutils

object CollectionHelpers {
    @JvmStatic
    fun <T> removeWhere(collection: MutableCollection<T>, predicate: (T) -> Boolean): Boolean =
        collection.removeAll(predicate)
}
