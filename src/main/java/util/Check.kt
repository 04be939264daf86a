package util

object Check {
    /** Fails an internal assertion: throws an AssertionError with [format] filled in from [args]. */
    @JvmStatic
    fun fail(format: String, vararg args: Any?): Nothing = throw AssertionError(String.format(format, *args))
}
