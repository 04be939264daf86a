/*
 * Stands in for the crypto helpers that firebase-auth embeds from Tink (shrunk names): the Cipher
 * engine factory (G8.b), the AES-GCM-SIV self-test (f3_2) and the preferred provider for SecureRandom
 * (c2_2). Here the named providers are the JDK's own.
 */
package com.google.android.gms.internal.firebase_auth_api

import com.google.android.gms.internal.ads.aeadRoundTrip
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

private val preferredProviders = arrayOf("SUN", "SunJCE", "SunEC")

/** The engine factory for ciphers: `G8.b.a.a(transformation)`. */
class G8(@JvmField val a: CipherEngine) {
    companion object {
        @JvmField
        val b = G8(CipherEngine())
    }
}

/** Gets a cipher from the first preferred provider that has it, else from any installed provider. */
class CipherEngine {
    @Throws(GeneralSecurityException::class)
    fun a(transformation: String): Any {
        for (name in preferredProviders) {
            val provider = Security.getProvider(name) ?: continue
            try {
                return Cipher.getInstance(transformation, provider)
            } catch (e: GeneralSecurityException) {
                // Not in this provider: try the next.
            }
        }
        return Cipher.getInstance(transformation)
    }
}

object c2_2 {
    /** The first installed preferred provider, or null. */
    @JvmStatic
    fun p(): Provider? = preferredProviders.firstNotNullOfOrNull { Security.getProvider(it) }
}

object f3_2 {
    /** Whether [cipher] seals and opens a sample as AES-GCM-SIV. */
    @JvmStatic
    fun c(cipher: Cipher): Boolean = aeadRoundTrip(cipher, "AES") { GCMParameterSpec(128, it) }
}
