// Stands in for Compose's layer node z-index and its graphics-layer transform (scale, then translate).
package geometry

class LayerNode(val zIndex: Float)

data class Transform(val scaleX: Float = 1f, val scaleY: Float = 1f, val translateX: Float = 0f, val translateY: Float = 0f) {
    /** The transform that applies [inner] first, then this one. */
    fun combine(inner: Transform) = Transform(
        scaleX * inner.scaleX, scaleY * inner.scaleY,
        scaleX * inner.translateX + translateX, scaleY * inner.translateY + translateY,
    )
}
