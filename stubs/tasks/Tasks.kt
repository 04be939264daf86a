// Stands in for a computation run into a task, and the Pigeon reply lambda that passes the reply on.
package tasks

import webview.WebViewLambda

fun interface TaskCall {
    fun compute(): Any?
}

class TaskLambda(private val callback: WebViewLambda, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(reply: Any?) = callback(reply)
}
