/* Stands in for Media3's audio-manager accessor (shrunk f4.g_2). */
package f4

import android.content.Context
import android.media.AudioManager

object g_2 {
    @JvmStatic
    fun S(context: Context): AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
