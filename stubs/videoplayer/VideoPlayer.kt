// Stands in for Flutter video_player's Pigeon event stream handler and its codec.
package videoplayer

import com.google.android.material.datepicker.j_2

class VideoEventHandler(private val sink: j_2) {
    fun onEvent(event: Any?) = sink.success(event)
}

class VideoPlayerCodec private constructor() {
    companion object {
        @JvmField
        val INSTANCE = VideoPlayerCodec()
    }
}
