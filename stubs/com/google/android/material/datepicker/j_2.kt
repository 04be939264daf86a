// Stands in for the shrunk event sink of Flutter's video_player: forwards the player's events into the buffer.
package com.google.android.material.datepicker

import events.EventBuffer

class j_2(private val buffer: EventBuffer) {
    fun success(event: Any?) = buffer.add(event)
}
