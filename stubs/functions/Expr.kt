// Stands in for Kotlin's one-argument function type (kotlin.jvm.functions.Function1).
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
