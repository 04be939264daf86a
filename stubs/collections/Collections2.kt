// Stands in for the Kotlin collection helper listOf(vararg) merged under an invented name, and the array list
// the Firestore plugin gathers aggregations in.
package collections

import aggregate.Aggregation

object Collections2 {
    @JvmStatic
    fun listOf(values: Array<out Any?>): List<Any?> = values.toList()
}

class IndexedList(capacity: Int) : ArrayList<Aggregation>(capacity)
