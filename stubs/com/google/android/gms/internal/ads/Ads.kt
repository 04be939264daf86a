/*
 * Stands in for the crypto helpers that play-services-ads embeds from Tink (shrunk names): the Cipher
 * engine factory (pA.b), the self-tests that tell whether a ChaCha20-Poly1305 (Cx) or AES-GCM-SIV (Kx)
 * cipher works, and the preferred provider names (Rs.e); here the named providers are the JDK's own. Also the
 * Ads checksum listener (n5).
 */
package com.google.android.gms.internal.ads

import android.content.pm.ApkChecksum
import android.content.pm.PackageManager
import java.security.GeneralSecurityException
import java.security.Security
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The engine factory for ciphers: `pA.b.a.zza(transformation)`. */
class pA(@JvmField val a: CipherPolicy) {
    companion object {
        @JvmField
        val b = pA(CipherPolicy(Rs.e))
    }
}

/** Gets a cipher from the first of [providers] that has it, else from any installed provider. */
class CipherPolicy(private val providers: Array<String>) {
    @Throws(GeneralSecurityException::class)
    fun zza(transformation: String): Any {
        for (name in providers) {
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

object Rs {
    /** Preferred security providers, most preferred first. */
    @JvmField
    val e = arrayOf("SUN", "SunJCE", "SunEC")
}

object Cx {
    /** Whether [cipher] seals and opens a sample as ChaCha20-Poly1305. */
    @JvmStatic
    fun b(cipher: Cipher): Boolean = aeadRoundTrip(cipher, "ChaCha20") { IvParameterSpec(it) }
}

object Kx {
    /** Whether [cipher] seals and opens a sample as AES-GCM-SIV. */
    @JvmStatic
    fun b(cipher: Cipher): Boolean = aeadRoundTrip(cipher, "AES") { GCMParameterSpec(128, it) }
}

/**
 * Opens with [cipher] a sample that a fresh cipher of the same algorithm and provider sealed under a
 * fixed key and nonce (a cipher may not be set up twice with one key and nonce); false if any step fails.
 */
internal fun aeadRoundTrip(cipher: Cipher, keyAlgorithm: String, params: (ByteArray) -> AlgorithmParameterSpec): Boolean =
    try {
        val key = SecretKeySpec(ByteArray(32) { it.toByte() }, keyAlgorithm)
        val nonce = ByteArray(12) { (it + 1).toByte() }
        val sample = "cipher self-test".toByteArray()
        val sealer = Cipher.getInstance(cipher.algorithm, cipher.provider)
        sealer.init(Cipher.ENCRYPT_MODE, key, params(nonce))
        val sealed = sealer.doFinal(sample)
        cipher.init(Cipher.DECRYPT_MODE, key, params(nonce))
        sealed.size > sample.size && cipher.doFinal(sealed).contentEquals(sample)
    } catch (e: Exception) {
        false
    }

/** The checksum listener: keeps the checksums the package manager reports. */
open class n5 : PackageManager.OnChecksumsReadyListener {
    @JvmField var checksums: List<ApkChecksum>? = null

    override fun onChecksumsReady(checksums: List<ApkChecksum>) {
        this.checksums = checksums
    }
}
