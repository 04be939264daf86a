// Stands in for kotlin.Result as Java sees it: the value is either the success value or a Failure.
package result

class Result(@JvmField val value: Any?) {
    companion object {
        /** The exception of a failed value, else null. */
        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? = (value as? Failure)?.exception
    }
}

class Failure(@JvmField val exception: Throwable)
