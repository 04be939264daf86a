/* Stands in for Guava's BaseEncoding as shaded (shrunk ba.e_2): [e] the Base64 encoding, by the real Guava. */
package ba

import com.google.common.io.BaseEncoding

class e_2(private val encoding: BaseEncoding) {
    fun c(bytes: ByteArray): String = encoding.encode(bytes)

    companion object {
        @JvmField val e = e_2(BaseEncoding.base64())
    }
}
