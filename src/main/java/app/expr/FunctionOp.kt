/*
 * Turns a list of parameter expressions into one operator expression, picking the node type and
 * its integer code from the kind fixed at construction. invoke casts its argument to a list of
 * Expr, checks the parameter count that kind expects, then wraps the parameters in a UnaryOp,
 * BinaryOp, TernaryOp or ListOp. The class keeps no state between calls apart from kind, and each
 * call builds a new node from the list it is given.
 */
package app.expr

import core.Expr
import ops.BinaryOp
import ops.UnaryOp
import util.Check

/**
 * Builds the expression for the function selected by [kind] from its parameter list.
 */
class FunctionOp(@JvmField val kind: Int) : Expr {

    /**
     * Kinds 0–2, 17–22, 26–28 and every unlisted kind build a UnaryOp; kinds 7–12 build a
     * BinaryOp; kinds 3, 16, 24 and 25 build a TernaryOp; kinds 4–6, 13–15 and 23 build a ListOp
     * from the whole list.
     */
    override fun invoke(o: Any?): Any? {
        // The cast checks only that the argument is a List, so a non-List argument fails here, but
        // the element types are not verified by this cast.
        @Suppress("UNCHECKED_CAST")
        val params = o as List<Expr>
        // In each checked branch the size test comes before any indexing, so a wrong count is
        // reported with the actual size; for example, kind 7 given three params reports "exactly 2
        // params, but 3 were given".
        when (kind) {
            0 -> {
                if (params.size != 1) {
                    Check.fail("Function should have exactly 1 params, but %d were given.", params.size)
                }
                // A one-element list [x] with kind 0 yields UnaryOp(x, 12). Kinds 0–2 use codes
                // 12–14, and the sequence continues at 15 for kind 17.
                return UnaryOp(params[0], 12)
            }
            1 -> {
                if (params.size != 1) {
                    Check.fail("Function should have exactly 1 params, but %d were given.", params.size)
                }
                return UnaryOp(params[0], 13)
            }
            2 -> {
                if (params.size != 1) {
                    Check.fail("Function should have exactly 1 params, but %d were given.", params.size)
                }
                return UnaryOp(params[0], 14)
            }
            3 -> {
                if (params.size != 3) {
                    Check.fail("Function should have exactly 3 params, but %d were given.", params.size)
                }
                // Operands keep their list order: params[0], params[1] and params[2] become the
                // first, second and third operands, with TernaryOp code 0.
                return TernaryOp(params[0], params[1], params[2], 0)
            }
            4 -> {
                // This branch has no size check, so a list of any length, including an empty one,
                // goes straight to ListOp code 3. Kinds 5, 6 and 23 behave the same way.
                return ListOp(3, params)
            }
            5 -> {
                return ListOp(4, params)
            }
            6 -> {
                return ListOp(5, params)
            }
            7 -> {
                if (params.size != 2) {
                    Check.fail("Function should have exactly 2 params, but %d were given.", params.size)
                }
                // For kinds 7 to 12 the BinaryOp code is kind plus 9; for example, kind 9 gives
                // code 18.
                return BinaryOp(params[0], params[1], 16)
            }
            8 -> {
                if (params.size != 2) {
                    Check.fail("Function should have exactly 2 params, but %d were given.", params.size)
                }
                return BinaryOp(params[0], params[1], 17)
            }
            9 -> {
                if (params.size != 2) {
                    Check.fail("Function should have exactly 2 params, but %d were given.", params.size)
                }
                return BinaryOp(params[0], params[1], 18)
            }
            10 -> {
                if (params.size != 2) {
                    Check.fail("Function should have exactly 2 params, but %d were given.", params.size)
                }
                return BinaryOp(params[0], params[1], 19)
            }
            11 -> {
                if (params.size != 2) {
                    Check.fail("Function should have exactly 2 params, but %d were given.", params.size)
                }
                return BinaryOp(params[0], params[1], 20)
            }
            12 -> {
                if (params.size != 2) {
                    Check.fail("Function should have exactly 2 params, but %d were given.", params.size)
                }
                return BinaryOp(params[0], params[1], 21)
            }
            13 -> {
                if (params.size != 2) {
                    Check.fail("Function should have exactly 2 params, but %d were given.", params.size)
                }
                // Kinds 13–15 require exactly two params but pass the whole list to ListOp, using
                // codes 6–8, instead of splitting it into operands.
                return ListOp(6, params)
            }
            14 -> {
                if (params.size != 2) {
                    Check.fail("Function should have exactly 2 params, but %d were given.", params.size)
                }
                return ListOp(7, params)
            }
            15 -> {
                if (params.size != 2) {
                    Check.fail("Function should have exactly 2 params, but %d were given.", params.size)
                }
                return ListOp(8, params)
            }
            16 -> {
                if (params.size != 3) {
                    Check.fail("Function should have exactly 3 params, but %d were given.", params.size)
                }
                // The TernaryOp codes run 0, 1, 2, 3 for kinds 3, 16, 24 and 25.
                return TernaryOp(params[0], params[1], params[2], 1)
            }
            17 -> {
                if (params.size != 1) {
                    Check.fail("Function should have exactly 1 params, but %d were given.", params.size)
                }
                // For kinds 17 to 22 the UnaryOp code is kind minus 2; for example, kind 20 gives
                // code 18.
                return UnaryOp(params[0], 15)
            }
            18 -> {
                if (params.size != 1) {
                    Check.fail("Function should have exactly 1 params, but %d were given.", params.size)
                }
                return UnaryOp(params[0], 16)
            }
            19 -> {
                if (params.size != 1) {
                    Check.fail("Function should have exactly 1 params, but %d were given.", params.size)
                }
                return UnaryOp(params[0], 17)
            }
            20 -> {
                if (params.size != 1) {
                    Check.fail("Function should have exactly 1 params, but %d were given.", params.size)
                }
                return UnaryOp(params[0], 18)
            }
            21 -> {
                if (params.size != 1) {
                    Check.fail("Function should have exactly 1 params, but %d were given.", params.size)
                }
                return UnaryOp(params[0], 19)
            }
            22 -> {
                if (params.size != 1) {
                    Check.fail("Function should have exactly 1 params, but %d were given.", params.size)
                }
                return UnaryOp(params[0], 20)
            }
            23 -> {
                // Kind 23 takes a list of any length, like kinds 4–6, and uses ListOp code 9.
                return ListOp(9, params)
            }
            24 -> {
                if (params.size != 3) {
                    Check.fail("Function should have exactly 3 params, but %d were given.", params.size)
                }
                return TernaryOp(params[0], params[1], params[2], 2)
            }
            25 -> {
                if (params.size != 3) {
                    Check.fail("Function should have exactly 3 params, but %d were given.", params.size)
                }
                return TernaryOp(params[0], params[1], params[2], 3)
            }
            26 -> {
                if (params.size != 1) {
                    Check.fail("Function should have exactly 1 params, but %d were given.", params.size)
                }
                // For kinds 26 to 28 the UnaryOp code is kind minus 5; for example, kind 26 gives
                // code 21.
                return UnaryOp(params[0], 21)
            }
            27 -> {
                if (params.size != 1) {
                    Check.fail("Function should have exactly 1 params, but %d were given.", params.size)
                }
                return UnaryOp(params[0], 22)
            }
            28 -> {
                if (params.size != 1) {
                    Check.fail("Function should have exactly 1 params, but %d were given.", params.size)
                }
                return UnaryOp(params[0], 23)
            }
            else -> {
                // This branch handles every kind outside 0–28, including negative values. All of
                // them share one-parameter UnaryOp code 24, so a wrong kind value builds this node
                // and does not report an unknown kind.
                if (params.size != 1) {
                    Check.fail("Function should have exactly 1 params, but %d were given.", params.size)
                }
                return UnaryOp(params[0], 24)
            }
        }
    }
}
