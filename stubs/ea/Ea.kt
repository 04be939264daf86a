/* Stands in for a shrunk interface (ea.b_2) that gives a java.lang.reflect.Type and runs. */
package ea

import java.lang.reflect.Type

interface b_2 {
    fun b(): Type

    fun run()
}
