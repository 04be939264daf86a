/* Stands in for gRPC's request headers (shrunk ye.Y_2). */
package ye

class Y_2(@JvmField val headers: Map<String, String> = emptyMap())
