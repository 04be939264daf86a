// Stands in for an animated z-index held in Compose float state.
package placement

class FloatState(var value: Float) {
    fun read(): Float = value
}

class AnimatedLayer(val zIndexState: FloatState)
