package app.worker

/** The target of the periodic counter: N1 is set each time the counter reaches its period. */
class D_2 {
    @JvmField var N1 = false
}
