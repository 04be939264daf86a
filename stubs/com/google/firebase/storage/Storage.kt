// Stands in for Firebase Storage's shrunk task step t_2: the task body k() and its finaliser a().
package com.google.firebase.storage

open class t_2(private val body: Runnable) {
    var finished = false
        private set

    open fun k() = body.run()

    open fun a() {
        finished = true
    }
}
