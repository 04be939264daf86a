package app.flow

import Y0.F1_2

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
suspend fun selectDefaultRoutine(
    input: W0.v_2,
    routines: f2.b_2
) {
    // Start tracking the pointer of the first down event.
    val defaultRoutine = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        F1_2.c(routines, continuation, 2)
    } as f2.u_2
    // The first down pointer is tracked even before any move event arrives.
    input.h = defaultRoutine.a
    input.b = defaultRoutine.c

    var activeRoutines: List<f2.u_2>

    while (true) {
        val event = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            f2.b_2.X(routines, continuation)
        } as f2.l
        // Only entries whose d is true count as pressed.
        activeRoutines = (event.a as List<f2.u_2>).filter { routine -> routine.d }

        // Keep the tracked pointer while it is pressed, otherwise switch to another pressed one.
        val selectedRoutine = activeRoutines.firstOrNull { routine ->
            f2.t_2.e(routine.a, input.h)
        } ?: Oe.n_2.r1(activeRoutines) as f2.u_2?

        if (selectedRoutine != null) {
            input.h = selectedRoutine.a
            input.b = selectedRoutine.c
        }
        if (activeRoutines.isEmpty()) {
            // No pointer is pressed any more.
            input.h = -1L
            return
        }
    }
}
