// Stands in for Kotlin's one-argument function type (kotlin.jvm.functions.Function1).
package functions

fun interface Expr {
    fun invoke(obj: Any?): Any?
}

/** Stands in for a composable content lambda (`@Composable () -> Unit`). */
fun interface ContentExpr {
    fun invoke()
}
