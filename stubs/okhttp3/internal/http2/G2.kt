/*
 * Stands in for Compose lambdas that R8 placed in okhttp's package (okhttp3.internal.http2.g_2):
 * the `() -> Unit` that launches a suspend block in a scope, undispatched; kind 3, the selection
 * magnifier's centre (the cursor at the selection end, from the field's layout).
 */
package okhttp3.internal.http2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import of.SuspendTask

class g_2 private constructor(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any?, bf.a_2 {
    constructor(scope: CoroutineScope, task: SuspendTask) : this(0, scope, task)

    constructor(kind: Int, manager: t1.d0_2, size: x1.e0_2) : this(kind, manager as Any, size as Any)

    override fun invoke(): Any? = if (kind == 3) magnifierCenter(first as t1.d0_2) else
        (first as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) { (second as SuspendTask).run() }

    private fun magnifierCenter(manager: t1.d0_2): Long {
        val layout = manager.d?.d()?.a ?: return UNSPECIFIED
        val end = w2.P_2.end(manager.value.b)
        val y = (layout.lineForOffset(end) + 0.5f) * layout.lineHeight
        return (layout.cursorX(end).toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    companion object {
        const val UNSPECIFIED = 0x7fc000007fc00000L
    }
}
