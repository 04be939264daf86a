// Stands in for Kotlin's function types: one argument (kotlin.jvm.functions.Function1) and none
// (Function0, as Producer).
package functions

fun interface Expr {
    fun invoke(obj: Any?): Any?
}

fun interface Producer {
    fun invoke(): Any?
}
