/* Stands in for a shrunk future (P2.l): a FutureTask. */
package P2

import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

class l(callable: Callable<Any?>) : FutureTask<Any?>(callable)
