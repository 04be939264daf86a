// Stands in for Compose's placement scope: each child placed at a position with a z-index, in order.
package layout

class PlaceableItem(val width: Int, val height: Int)

class PlaceScope {
    class Placed(val item: PlaceableItem, val x: Int, val y: Int, val zIndex: Float)

    val placed = ArrayList<Placed>()

    fun place(item: PlaceableItem, x: Int, y: Int, zIndex: Float) {
        placed.add(Placed(item, x, y, zIndex))
    }

    companion object {
        /** place()'s default-arguments bridge; the bit callers set (4) leaves the layer block, which this scope has not. */
        @JvmStatic
        fun placeWithDefaults(scope: PlaceScope, item: PlaceableItem, x: Int, y: Int, zIndex: Float, mask: Int) =
            scope.place(item, x, y, zIndex)
    }
}
