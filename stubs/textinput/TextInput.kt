// Stands in for Compose UI's text-input holders of the host Android View (shrunk).
package textinput

import android.view.View

class InputMethodHost(@JvmField val view: View)

class ConnectionTarget(@JvmField val view: View)
