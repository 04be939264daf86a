/* Stands in for kotlinx.coroutines' MutableStateFlow under shrunk names (rf): the real state flow and its factory. */
package rf

import kotlinx.coroutines.flow.MutableStateFlow

typealias k0_2 = MutableStateFlow<Any?>

object X_2 {
    @JvmStatic
    fun b(value: Any?): k0_2 = MutableStateFlow(value)
}
