package app.ui.lambdas

import Y0.c1_2
import Y0.f1_2
import kotlin.jvm.internal.Ref

// Animates from zero to the requested offset, scrolling by each frame's delta and recording what was consumed.
class FlingAnimationLambda(
    private val density: f1_2,
    private val velocity: Long,
    private val offsetRef: Ref.FloatRef
) : suspend (c1_2) -> Unit {

    override suspend fun invoke(value: c1_2) {
        val velocityX = density.g(velocity)

        // kind 0 selects the per-frame step that records consumed scroll in offsetRef.
        val onFrame = ComposableLambdaDispatcher(offsetRef, density, value, 0)
        // Starts from zero, so each value passed to onFrame is a total since the start.
        U0.t0_2.c(0.0f, velocityX, null, onFrame, 12)
    }
}
