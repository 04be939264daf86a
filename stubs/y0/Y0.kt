/* Stands in for shrunk objects of package y0: a closeable (m_2) and a flag owner (e_2) that records c() calls. */
package y0

import java.io.Closeable

class m_2 : Closeable {
    @JvmField var closed = false

    override fun close() {
        closed = true
    }
}

class e_2 {
    @JvmField var e0 = false
    @JvmField var calls = 0

    fun c() {
        calls++
    }
}
