/* Stands in for the coroutine context type (shrunk Re.g_2). */
package Re

typealias g_2 = kotlin.coroutines.CoroutineContext
