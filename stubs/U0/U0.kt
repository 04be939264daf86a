/* Stands in for a shrunk indexed lookup and its element (U0). */
package U0

class C_2

interface t_2 {
    fun get(id: Int): C_2
}
