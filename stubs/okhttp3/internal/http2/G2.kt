/*
 * Stands in for a Compose lambda that R8 placed in okhttp's package (okhttp3.internal.http2.g_2):
 * the `() -> Unit` that launches a suspend block in a scope, undispatched.
 */
package okhttp3.internal.http2

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import of.F_2
import of.SuspendTask

class g_2(private val scope: F_2, private val task: SuspendTask) : () -> Any? {
    override fun invoke(): Any? = scope.launch(start = CoroutineStart.UNDISPATCHED) { task.run() }
}
