// Expression nodes with three operands or an operand list, built by FunctionOp.
package app.expr

import core.Expr

/** Operator [code] applied to [first], [second] and [third], in that order. */
data class TernaryOp(val first: Expr, val second: Expr, val third: Expr, val code: Int)

/** Operator [code] applied to any number of [operands]. */
data class ListOp(val code: Int, val operands: List<Expr>)
