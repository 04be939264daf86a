/*
 * Stands in for webview_flutter's instance manager (shrunk ve.w_2): weak instances (b), strong instances (c),
 * the reference queue (d), each weak reference's identifier (e), the finalization listener (g), the handler (f)
 * and the closed flag (i); and a reply callback (r_2).
 */
package ve

import android.os.Handler
import java.lang.ref.ReferenceQueue

/** The finalization listener: its binary messenger [b]. */
class DisposeListener(@JvmField val b: Any)

class w_2(@JvmField val g: DisposeListener, @JvmField val f: Handler) {
    @JvmField val b = HashMap<Any?, Any?>()
    @JvmField val c = HashMap<Any?, Any?>()
    @JvmField val d = ReferenceQueue<Any>()
    @JvmField val e = HashMap<Any?, Any?>()
    @JvmField var i = false
}

class r_2(@JvmField val a: Int)
