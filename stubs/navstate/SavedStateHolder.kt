// Stands in for AndroidX Navigation's view model that holds a back-stack entry's SavedStateHandle.
package navstate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateHolder(@JvmField val handle: SavedStateHandle) : ViewModel()
