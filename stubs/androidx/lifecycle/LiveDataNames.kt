// Stands in for the shrunk lifecycle names: U_2 is LiveData (its value), N_2 the untyped LiveData, V_2 the
// Observer, and S_2 MediatorLiveData's Source, which passes each new value of its source to its observer.
package androidx.lifecycle

open class U_2<T> : MutableLiveData<T>()

open class N_2 : U_2<Any?>()

fun interface V_2 : Observer<Any?>

class S_2(@JvmField val a: N_2, @JvmField val b: V_2) : V_2 {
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
