/*
 * Stands in for the hCaptcha task (com.stripe:hcaptcha, com.stripe.hcaptcha.task.Task): a(task) is its
 * token-expiry notice, which fails the task with a token timeout and tells its failure listeners.
 */
package com.stripe.hcaptcha.task

open class Task {
    @JvmField val failureListeners = ArrayList<(Exception) -> Unit>()
    @JvmField var error: Exception? = null

    companion object {
        @JvmStatic
        fun a(task: Task) {
            val timeout = Exception("Token timeout")
            task.error = timeout
            task.failureListeners.forEach { it(timeout) }
        }
    }
}
