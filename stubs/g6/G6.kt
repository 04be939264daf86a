/* Stands in for the window library's consumer callback (shrunk g6.b_2). */
package g6

fun interface b_2 {
    fun accept(value: Any?)
}
