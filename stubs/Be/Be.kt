/*
 * Stands in for gRPC-OkHttp's client stream (shrunk Be): the stream with its method [j] (d the full
 * method name), GET flag [q] and transport state [n] (w its lock); i.j makes the state ready with the
 * headers and path, which it records.
 */
package Be

import ye.Y_2

class MethodDescriptor(@JvmField val d: Any)

class TransportState {
    @JvmField val w = Any()
    @JvmField var headers: Y_2? = null
    @JvmField var path: String? = null
}

class j_2(@JvmField val j: MethodDescriptor, @JvmField val n: TransportState) {
    @JvmField var q = false
}

object i {
    @JvmStatic
    fun j(state: TransportState, headers: Y_2, path: String) {
        state.headers = headers
        state.path = path
    }
}
