// Stands in for the shrunk helpers of Media3 (Util.toUpperInvariant) and Firestore (Assert.hardAssert).
package common

import java.util.Locale

object Check {
    @JvmStatic
    fun toUpperInvariant(text: String?): String? = text?.uppercase(Locale.US)

    @JvmStatic
    fun hardAssert(message: String, condition: Boolean) {
        if (!condition) throw AssertionError("INTERNAL ASSERTION FAILED: $message")
    }
}
