/*
 * Stands in for Material Components' MaterialButton (material is not on the class path): the shrunk
 * static a(button) that the library posts to bring the button's drawable state up to date.
 */
package com.google.android.material.button

import android.content.Context
import android.widget.Button

open class MaterialButton(context: Context) : Button(context) {
    companion object {
        @JvmStatic
        fun a(button: MaterialButton) = button.refreshDrawableState()
    }
}
