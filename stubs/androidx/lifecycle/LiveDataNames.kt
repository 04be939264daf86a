// Stands in for the shrunk lifecycle name S_2: MediatorLiveData's Source, which passes each new value of its source
// to its observer.
package androidx.lifecycle

class S_2(@JvmField val a: MutableLiveData<Any?>, @JvmField val b: Observer<Any?>) : Observer<Any?> {
    private var version = -1

    override fun onChanged(t: Any?) {
        if (version != a.version) {
            version = a.version
            b.onChanged(t)
        }
    }
}

/** A lifecycle owner handed to a composable (shrunk E_2). */
open class E_2
