/* Stands in for a shrunk Flutter callback (io.flutter.view.z_2): the value, or the error. */
package io.flutter.view

interface z_2 {
    fun onSuccess(value: Any?)

    fun e(error: Throwable)
}
