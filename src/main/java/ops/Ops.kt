// Expression nodes with one or two operands, built by app.expr.FunctionOp.
package ops

import core.Expr

/** Operator [code] applied to [operand]. */
data class UnaryOp(val operand: Expr, val code: Int)

/** Operator [code] applied to [left] and [right]. */
data class BinaryOp(val left: Expr, val right: Expr, val code: Int)
