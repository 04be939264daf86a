// Stands in for androidx.credentials' GetCredentialException.createFrom(type, message).
package credentialerrors

import credentialerror.CredentialError

object CredentialErrors {
    @JvmStatic
    fun create(message: String?, type: String): CredentialError? = CredentialError(type, message)
}
