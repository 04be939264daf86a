// Stands in for a library's ready callback.
package pending

fun interface ReadyListener {
    fun onReady()
}
