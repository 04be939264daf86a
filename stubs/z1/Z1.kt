/* Stands in for Compose's MutableVector (shrunk z1.b_2): items [a], size [c]; add, remove and clear (h). */
package z1

class b_2(items: Array<*>) {
    @Suppress("UNCHECKED_CAST")
    @JvmField var a: Array<Any?> = items as Array<Any?>
    @JvmField var c = 0

    fun add(item: Any?) {
        if (c == a.size) a = a.copyOf(c * 2 + 1)
        a[c++] = item
    }

    fun remove(item: Any?): Boolean {
        val index = (0 until c).firstOrNull { a[it] == item } ?: return false
        System.arraycopy(a, index + 1, a, index, c - index - 1)
        a[--c] = null
        return true
    }

    fun h() {
        a.fill(null, 0, c)
        c = 0
    }
}
