// Stands in for Compose's pointer-interop filter: its touch handler and dispatch states.
package touch

import android.view.MotionEvent

enum class DispatchState { Unknown, Dispatching, NotDispatching }

class TouchInterop(val onTouchEvent: (MotionEvent) -> Boolean)
