// Stands in for a handler of incoming intents.
package intents

import android.content.Intent

fun interface IntentHandler {
    fun handle(intent: Intent)
}
