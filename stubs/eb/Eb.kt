/*
 * Stands in for Compose foundation's key-command delete lambdas (shrunk eb.N_2, merged by typeId):
 * each computes the delete command for a collapsed prepared selection, or null.
 */
package eb

import B2.DeleteSurroundingText
import t1.Q
import w2.P_2

class N_2(@JvmField val typeId: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        val selection = param as Q
        val end = P_2.end(selection.f)
        return when (typeId) {
            24 -> selection.precedingChar()?.let { DeleteSurroundingText(end - it, 0) }
            25 -> selection.nextChar()?.let { DeleteSurroundingText(0, it - end) }
            26 -> selection.e()?.let { DeleteSurroundingText(end - it, 0) }
            27 -> selection.d()?.let { DeleteSurroundingText(0, it - end) }
            28 -> selection.lineStart()?.let { DeleteSurroundingText(end - it, 0) }
            else -> selection.lineEnd()?.let { DeleteSurroundingText(0, it - end) }
        }
    }
}
