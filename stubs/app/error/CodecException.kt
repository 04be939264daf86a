/* Stands in for CameraX's invalid-configuration exception, thrown when codec capabilities cannot be read. */
package app.error

class CodecException(message: String, cause: Throwable) : Exception(message, cause)
