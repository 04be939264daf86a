// Stand in for the shrunk Kotlin function-type interfaces (kotlin.jvm.functions.Function2 and up).
package bf

/** Function2. */
fun interface e_2 {
    fun invoke(p1: Any?, p2: Any?): Any?
}

interface f_2

interface g_2

interface h

interface i

interface j_2

interface k

/** Function0. */
fun interface a_2 {
    fun invoke(): Any?
}

/** Function1. */
fun interface c_2 {
    fun invoke(p1: Any?): Any?
}
