/* Stands in for Compose foundation's EditProcessor (shrunk mb.g_2). */
package mb

import B2.A_2
import B2.EditBuffer
import B2.EditCommand

/** Holds the field's value and applies edit commands to it. */
class g_2(@JvmField var value: A_2) {
    /** Apply the commands in order and return the new value. */
    fun d(commands: List<*>): A_2 {
        val buffer = EditBuffer(value)
        for (command in commands) (command as EditCommand).applyTo(buffer)
        value = buffer.toValue()
        return value
    }
}
