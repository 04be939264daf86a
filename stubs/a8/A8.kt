/* Stands in for Stetho's network-inspection helpers (shrunk a8): the JSON params writer and the digest. */
package a8

import android.util.JsonWriter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

interface f_2 {
    fun q(writer: JsonWriter)
}

object d_2 {
    /** The lower-case hex digest of the text's UTF-8 bytes; null for an unknown algorithm. */
    @JvmStatic
    fun a(text: String, algorithm: String): String? = try {
        MessageDigest.getInstance(algorithm).digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    } catch (e: NoSuchAlgorithmException) {
        null
    }
}
