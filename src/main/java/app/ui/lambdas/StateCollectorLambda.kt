package app.ui.lambdas

import Y0.M_2
import Y0.u_2
import Y0.v_2
import Y0.x_2
import Y0.y_2
import kotlin.jvm.internal.Ref

// Hands each pending result to the collector and waits for the next one until a terminal result arrives.
class StateCollectorLambda(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val draggableNode: M_2
) : suspend ((Any?) -> Unit) -> Unit {

    override suspend fun invoke(collector: (Any?) -> Unit) {
        while (true) {
            val result = resultRef.element
            // Only x_2 or u_2 ends the loop; every other result, null included, leads to another
            // fetch.
            if (result is x_2 || result is u_2) {
                return
            }

            // Results that are not v_2, null included, are skipped and never passed to collector.
            val delta = result as? v_2
            if (delta != null) {
                collector.invoke(delta)
            }

            val channel = draggableNode.p0
            // When p0 is null no further result can arrive, so the drag ends as cancelled.
            resultRef.element = if (channel != null) channel.f() as y_2? else u_2()
        }
    }
}
