package app.ui.lambdas

import Y0.c1_2
import Y0.f1_2
import kotlin.jvm.internal.Ref

// Animates from zero to the requested offset, scrolling by each frame's delta and recording what was consumed.
class ScrollByAnimationLambda(
    private val logic: f1_2,
    private val offset: Long,
    private val offsetRef: Ref.FloatRef
) : suspend (c1_2) -> Unit {

    override suspend fun invoke(value: c1_2) {
        val target = logic.g(offset)

        // kind 0 selects the per-frame step that records consumed scroll in offsetRef.
        val onFrame = ComposableLambdaDispatcher(offsetRef, logic, value, 0)
        // Starts from zero, so each value passed to onFrame is a total since the start.
        U0.t0_2.c(0.0f, target, null, onFrame, 12)
    }
}
