// Stands in for CameraX's LiveDataObservable: its LiveData holds the latest value wrapper.
package observable

import androidx.lifecycle.MutableLiveData

class LiveDataObservable {
    @JvmField val liveData = MutableLiveData<Any?>()
}
