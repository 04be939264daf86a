/* Stands in for CoordinatorLayout's layout params (shrunk X2.e_2): [a] the behavior. */
package X2

import android.view.ViewGroup

class e_2(width: Int, height: Int) : ViewGroup.LayoutParams(width, height) {
    @JvmField var a: Any? = null
}
