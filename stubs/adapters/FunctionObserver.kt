// Stands in for an Observer adapter around a function.
package adapters

import androidx.lifecycle.Observer

data class FunctionObserver(private val function: (Any?) -> Unit, private val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) = function(t)
}
