/*
 * Stands in for Compose foundation's menu icon and smart-action lambdas (shrunk package n1) and an activity holder (g_2).
 */
package n1

import android.app.RemoteAction

/** Icon content: 0 the item's icon attribute, 1 a Drawable, 2 a RemoteAction's icon. */
class l(private val source: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (source as l1.d_2).c
        1 -> source
        else -> (source as RemoteAction).icon
    }
}

/** onClick that sends the action's PendingIntent. */
class j_2(private val action: RemoteAction, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = action.actionIntent.send()
}

/** Holds the activity [h]. */
class g_2(@JvmField val h: android.app.Activity?)
