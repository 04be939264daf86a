// Stands in for Firebase components' Provider.
package inject

fun interface ValueProvider {
    fun get(): Any?
}
