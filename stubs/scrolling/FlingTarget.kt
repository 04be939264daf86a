// Stands in for androidx.core's DifferentialMotionFlingTarget.
package scrolling

interface FlingTarget {
    fun fling(velocity: Float): Boolean

    fun getVerticalScrollFactor(): Float

    fun stopFling()
}
