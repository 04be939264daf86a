// Stands in for androidx.credentials' GetCredentialResponse.
package credentialresponse

import credentialcheck.Credential

class CredentialResult(val credential: Credential)
