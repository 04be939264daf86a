// Stands in for the merged lambda a MediatorLiveData source feeds: kind 17 sets the merged value.
package observers

import livedata.MergedLiveData

data class ObserverLambda(private val merged: MergedLiveData, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 17) merged.value = value
    }
}
