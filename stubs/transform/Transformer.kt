/* Stands in for a one-argument function under an invented name. */
package transform

interface Transformer {
    fun apply_2(input: Any?): Any?
}
