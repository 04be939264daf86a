/* Stands in for kotlinx.coroutines' MutableStateFlow factory under its shrunk name (rf.X_2): the real state flow. */
package rf

import kotlinx.coroutines.flow.MutableStateFlow

object X_2 {
    @JvmStatic
    fun b(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}
