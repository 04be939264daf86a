// Stands in for androidx.credentials' Credential and its factory Credential.createFrom(type, data).
package credentialcheck

import android.os.Bundle

class Credential(val type: String, val data: Bundle)

object Check {
    @JvmStatic
    fun createCredential(type: String, data: Bundle): Credential = Credential(type, data)
}
