// Stands in for androidx.credentials' CredentialManagerCallback as the play-services provider completes it.
package credentials

interface RequestCallback {
    fun onResult(result: Any?)

    fun onError(error: Exception)
}
