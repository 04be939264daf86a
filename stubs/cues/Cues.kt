// Stands in for Media3's Cue and Cue.Builder, with the fields WebVTT settings set.
package cues

import android.graphics.Bitmap
import android.text.Layout

class Cue(
    @JvmField val text: CharSequence?,
    @JvmField val textAlignment: Layout.Alignment?,
    @JvmField val line: Float,
    @JvmField val position: Float,
    @JvmField val size: Float,
)

class CueBuilder {
    @JvmField var text: CharSequence? = null
    @JvmField var bitmap: Bitmap? = null
    @JvmField var textAlignment: Layout.Alignment? = null
    @JvmField var line = UNSET
    @JvmField var position = UNSET
    /**
     * Defaults to 1, unlike Media3's Cue.Builder, which leaves size unset.
     */
    @JvmField var size = 1f

    fun build(): Cue = Cue(text, textAlignment, line, position, size)

    companion object {
        const val UNSET = -3.4028235E38f
    }
}
