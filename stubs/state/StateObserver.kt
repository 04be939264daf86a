// Stands in for Compose's snapshot state observer: told of each scope whose read state changed.
package state

fun interface StateObserver {
    fun onChanged(scope: Any)
}
