// Stands in for Compose's pointer-interop filter state: whether the current gesture goes to the view.
package interop

import touch.DispatchState

class TouchDispatcher {
    var dispatchState = DispatchState.Unknown
}
