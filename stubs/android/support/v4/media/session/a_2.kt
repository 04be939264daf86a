/* Stands in for a shrunk assertion helper (android.support.v4.media.session.a_2): t() fails when the condition is false. */
package android.support.v4.media.session

object a_2 {
    @JvmStatic
    fun t(message: String, condition: Boolean) {
        if (!condition) throw AssertionError("hardAssert failed: $message")
    }
}
