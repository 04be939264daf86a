/* Stands in for a Compose holder (shrunk C0.h): its value b. */
package C0

class h(@JvmField val b: Any)
