/* Stands in for a shrunk view holder (p3.g_2): its view a. */
package p3

import android.view.View

class g_2(@JvmField val a: View)
