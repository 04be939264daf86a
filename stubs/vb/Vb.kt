/*
 * Stands in for Firebase Messaging internals (shrunk package vb): the auto-init handler (o_2) and its
 * AutoInit state, the service-bind wait (F_2), and a Pigeon reply adapter (p_2).
 */
package vb

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

/** AutoInit: [f] tells whether auto-init is on; [e] is the FirebaseMessaging it belongs to. */
class AutoInit(@JvmField val e: Any, private val enabled: Boolean) {
    fun f(): Boolean = enabled
}

class o_2(@JvmField val a: AutoInit)

class F_2(@JvmField val a: Intent, @JvmField val b: TaskCompletionSource<Void?>)

class p_2(@JvmField val a: Any, @JvmField val b: Int)
