// The expression type of the function table: the one-argument function type the code base
// already names functions.Expr, under the name app/expr/FunctionOp.kt imports.
package core

typealias Expr = functions.Expr
