/*
 * Stands in for FirebaseMessaging (com.google.firebase:firebase-messaging): the code calls it by R8 names
 * (static o, the store; n(), start sync if necessary), which the published class has not. Counts the syncs.
 */
package com.google.firebase.messaging

class FirebaseMessaging {
    @JvmField var syncs = 0

    fun n() {
        syncs++
    }

    companion object {
        @JvmField var o: Any? = null
    }
}
