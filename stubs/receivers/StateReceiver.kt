/*
 * Stands in for Media3's becoming-noisy receiver: on ACTION_AUDIO_BECOMING_NOISY it posts the pause of
 * its owner's player, which applies while the receiver is active.
 */
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import stripe.bridge.DeferredAction

class ReceiverState {
    @Volatile var active = false
}

class Player {
    var playWhenReady = true
        private set
    var changeReason = 0
        private set

    fun updateState(reason: Int, playWhenReady: Boolean) {
        changeReason = reason
        this.playWhenReady = playWhenReady
    }
}

class PlayerOwner(val player: Player)

class StateReceiver(val owner: PlayerOwner) : BroadcastReceiver() {
    val state = ReceiverState()
    private val handler = Handler(Looper.getMainLooper())

    override fun onReceive(context: Context, intent: Intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) handler.post(DeferredAction(this, 23))
    }
}
