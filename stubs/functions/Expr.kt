// Stands in for Kotlin's function types: one argument (kotlin.jvm.functions.Function1) and none
// (Function0, as Producer).
package functions

fun interface Expr {
    fun invoke(obj: Any?): Any?
}

/** Stands in for Kotlin's one-Int-argument function type (Function1<Int, Any?>). */
fun interface IndexFunction {
    fun invoke(index: Int): Any?
}

/** Stands in for Kotlin's four-Int-argument function type (Function4) that receives bounds. */
fun interface BoundsConsumer {
    fun invoke(left: Int, top: Int, right: Int, bottom: Int)
}

fun interface Producer {
    fun invoke(): Any?
}

/** Stands in for a composable content lambda (`@Composable () -> Unit`). */
fun interface ContentExpr {
    fun invoke()
}
