/* Stands in for kotlinx.coroutines' cancellation handler and sync primitives (shrunk package xf), over the real Mutex and Semaphore. */
package xf

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

/** A cancellation handler: records the causes it is given. */
open class b_2 {
    @JvmField val causes = ArrayList<Throwable?>()

    open fun invoke(cause: Throwable?) {
        causes.add(cause)
    }
}

/** A mutex with its owner field ([g] updates it); [f] unlocks. */
class d_2 {
    @Volatile @JvmField var owner: Any? = null
    @JvmField val mutex = Mutex()

    fun tryLock(owner: Any): Boolean = mutex.tryLock(owner).also { if (it) this.owner = owner }

    fun f(owner: Any?) = mutex.unlock(owner)

    companion object {
        @JvmField val g: AtomicReferenceFieldUpdater<d_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(d_2::class.java, Any::class.java, "owner")
    }
}

/** A semaphore; [b] releases a permit. */
class h(permits: Int) {
    @JvmField val semaphore = Semaphore(permits)

    fun b() = semaphore.release()
}
