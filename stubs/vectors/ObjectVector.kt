// Stands in for Compose runtime's MutableVector over a backing array.
package vectors

class ObjectVector<T>(@JvmField var content: Array<T>) {
    @JvmField var size = 0
}
