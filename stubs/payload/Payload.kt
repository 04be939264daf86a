// Stands in for a Flutter plugin's Pigeon data class sent back as a reply value.
package payload

open class Payload
