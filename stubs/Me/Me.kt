/* Stands in for javax.inject.Provider (shrunk Me.a_2). */
package Me

fun interface a_2 {
    fun get(): Any?
}
