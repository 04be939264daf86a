// Stands in for androidx.credentials' GetCredentialException.
package credentialerror

open class CredentialError(val type: String, message: String?) : Exception(message)
