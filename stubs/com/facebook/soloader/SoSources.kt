// Stands in for SoLoader's shrunk SoSource (w_2) and RecoverableSoSource (r_2): a place native
// libraries are loaded from, and one that can give a fresh source after the app moved.
package com.facebook.soloader

import android.content.Context

abstract class w_2

abstract class r_2 : w_2() {
    /** A new source for the app now installed for [context]. */
    abstract fun a(context: Context): w_2
}
