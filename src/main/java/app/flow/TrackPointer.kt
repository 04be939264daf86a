package app.flow

import Y0.F1_2

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
suspend fun trackPointer(
    tracked: W0.v_2,
    scope: f2.b_2
) {
    // Start tracking the pointer of the first down event.
    val down = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        F1_2.c(scope, continuation, 2)
    } as f2.u_2
    // The first down pointer is tracked even before any move event arrives.
    tracked.h = down.a
    tracked.b = down.c

    var pressed: List<f2.u_2>

    while (true) {
        val event = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            f2.b_2.X(scope, continuation)
        } as f2.l
        // Only entries whose d is true count as pressed.
        pressed = (event.a as List<f2.u_2>).filter { change -> change.d }

        // Keep the tracked pointer while it is pressed, otherwise switch to another pressed one.
        val selected = pressed.firstOrNull { change ->
            f2.t_2.e(change.a, tracked.h)
        } ?: Oe.n_2.r1(pressed) as f2.u_2?

        if (selected != null) {
            tracked.h = selected.a
            tracked.b = selected.c
        }
        if (pressed.isEmpty()) {
            // No pointer is pressed any more.
            tracked.h = -1L
            return
        }
    }
}
