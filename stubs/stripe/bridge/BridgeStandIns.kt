/*
 * Stands in for the Stripe React Native SDK's native views (they lay out their children themselves, a
 * frame after a layout request, as React Native does not) and for Firestore's schema upgrade holder.
 */
package stripe.bridge

import android.content.Context
import android.widget.FrameLayout

class ExactMeasureView(context: Context) : FrameLayout(context) {
    override fun requestLayout() {
        super.requestLayout()
        post(DeferredAction(this, 0))
    }
}

class RefreshingView(context: Context) : FrameLayout(context)

class ExactLayoutView(context: Context) : FrameLayout(context) {
    override fun requestLayout() {
        super.requestLayout()
        post(DeferredAction(this, 3))
    }
}

class SchemaUpgrade(val persistence: Any?)
