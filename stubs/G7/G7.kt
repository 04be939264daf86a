/* Stands in for a shrunk javax.inject.Provider-like factory interface (G7.b_2). */
package G7

interface b_2 {
    fun get(): Any
}
