/* Stands in for the firebase_core Flutter plugin: the shared thread pool its plugins run their calls on. */
package io.flutter.plugins.firebase.core

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object FlutterFirebasePlugin {
    @JvmField
    val cachedThreadPool: ExecutorService = Executors.newCachedThreadPool { r -> Thread(r, "firebase-plugin").apply { isDaemon = true } }
}
