// Stands in for CameraX's LiveDataObservable: its LiveData holds the latest value wrapper.
package observable

import androidx.lifecycle.U_2

class LiveDataObservable {
    @JvmField val liveData = U_2<Any?>()
}
