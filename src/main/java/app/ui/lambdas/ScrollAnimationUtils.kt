package app.ui.lambdas

import Y0.E0_2
import Y0.F0_2
import Y0.G0_2
import Y0.H0_2
import Y0.f1_2
import Y0.u0_2
import kotlin.jvm.internal.Ref

/**
 * Shared instances, created once when the object is first loaded and reused by every caller.
 */
object ScrollAnimationUtils {
    @JvmField
    val defaultSpec = U0.L0_2(19)

    @JvmField
    val defaultDetector = G0_2()

    @JvmField
    val edgeDetector = F0_2()

    @JvmField
    val flingDetector = H0_2()

    /**
     * Scrolls by the given offset through an animation and returns the offset actually consumed.
     */
    @JvmStatic
    suspend fun animateScrollBy(logic: f1_2, offset: Long): R1.b_2 {
        // Starts at zero; the frame callback adds what each step consumed.
        val offsetRef = Ref.FloatRef()
        // Once f returns, offsetRef holds the total consumed across all frames.
        logic.f(W0.D0_2.Default, ScrollByAnimationLambda(logic, offset, offsetRef))
        // Converts the consumed total back with logic.h before wrapping it; a scroll that
        // consumes nothing returns zero.
        return R1.b_2(logic.h(offsetRef.element))
    }

    /**
     * Every argument is passed through unchanged.
     */
    @JvmStatic
    fun createModifier(state: i1.t0_2, orientation: u0_2, enabled: Boolean, reversed: Boolean, source: Z0.l): L1.s_2 =
        E0_2(state, orientation, enabled, reversed, source)
}
