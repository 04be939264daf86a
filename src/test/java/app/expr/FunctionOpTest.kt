/*
 * Checks that FunctionOp, built from an integer kind, turns a list of argument expressions into a
 * node whose type and stored operator code depend on that kind. When the list size does not match
 * what the kind wants, invoke fails with an AssertionError whose message names the wanted and the
 * given counts.
 */
package app.expr

import core.Expr
import ops.BinaryOp
import ops.UnaryOp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class FunctionOpTest {
    private val a = Expr { it }
    private val b = Expr { it }
    private val c = Expr { it }

    @Test
    fun aWrongParamCountFailsTheBuilder() {
        // Each triple is a kind, the arguments passed and the count that kind wants. For example,
        // kind 7 given only a must report 2 wanted and 1 given.
        for ((kind, params, wanted) in listOf(Triple(7, listOf(a), 2), Triple(0, listOf(a, b), 1), Triple(3, listOf(a, b), 3))) {
            val e = assertThrows(AssertionError::class.java) { FunctionOp(kind).invoke(params) }
            assertEquals("Function should have exactly $wanted params, but ${params.size} were given.", e.message)
        }
    }

    @Test
    fun eachArityBuildsItsNodeWithTheOperatorCode() {
        // The stored code is not the kind itself: kind 17 stores 15 and kind 99 stores 24. Each
        // case therefore pins both the node type a kind builds and the code it carries. Kinds 23
        // and 13 both build list nodes, whether given zero or two arguments.
        assertEquals(UnaryOp(a, 15), FunctionOp(17).invoke(listOf(a)))
        assertEquals(UnaryOp(a, 24), FunctionOp(99).invoke(listOf(a)))
        assertEquals(BinaryOp(a, b, 18), FunctionOp(9).invoke(listOf(a, b)))
        assertEquals(TernaryOp(a, b, c, 2), FunctionOp(24).invoke(listOf(a, b, c)))
        assertEquals(ListOp(9, emptyList()), FunctionOp(23).invoke(emptyList<Expr>()))
        assertEquals(ListOp(6, listOf(c, a)), FunctionOp(13).invoke(listOf(c, a)))
    }
}
