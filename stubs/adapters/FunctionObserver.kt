// Stands in for an Observer adapter around a function.
package adapters

import androidx.lifecycle.V_2

data class FunctionObserver(private val function: (Any?) -> Unit, private val kind: Int) : V_2 {
    override fun onChanged(t: Any?) = function(t)
}
