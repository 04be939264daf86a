// Stands in for Compose's popup window host, its position provider and the effect's disposable.
package popup

import android.graphics.Point
import android.graphics.Rect

fun interface PositionProvider {
    fun calculatePosition(anchorBounds: Rect, popupWidth: Int, popupHeight: Int): Point
}

class PopupLayout(val anchorBounds: Rect, val popupWidth: Int, val popupHeight: Int) {
    private var positionProvider: PositionProvider? = null
    var position: Point? = null
        private set

    fun setPositionProvider(provider: PositionProvider) {
        positionProvider = provider
    }

    fun updatePosition() {
        position = positionProvider?.calculatePosition(anchorBounds, popupWidth, popupHeight)
    }
}

class PopupDisposable
