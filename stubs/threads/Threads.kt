// Stands in for a thread factory's settings and the future a callable completes.
package threads

import android.os.StrictMode
import java.util.concurrent.CompletableFuture

class ThreadConfig(@JvmField val priority: Int, @JvmField val threadPolicy: StrictMode.ThreadPolicy?)

class TaskFuture : CompletableFuture<Any?>()
