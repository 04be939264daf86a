// Stands in for Media3's WebvttCueParser: the cue settings (align, line, position, size) and the cue text
// with its tags dropped and its character references decoded.
package webvtt

import android.text.Layout
import com.google.android.gms.internal.ads.v2_2

/**
 * Parses cue settings into the cue info and strips every tag from the cue text, ignoring the id
 * and styles, whereas Media3's WebvttCueParser turns tags such as b and i into spans.
 */
object CueParser {
    private val TAG = Regex("<[^>]*>")

    @JvmStatic
    fun parseCueSettings(settings: String, info: v2_2) {
        for (setting in settings.trim().split(Regex("\\s+"))) {
            val name = setting.substringBefore(':', "")
            val value = setting.substringAfter(':', "")
            when (name) {
                "align" -> info.alignment = when (value) {
                    "start", "left" -> Layout.Alignment.ALIGN_NORMAL
                    "end", "right" -> Layout.Alignment.ALIGN_OPPOSITE
                    "center", "middle" -> Layout.Alignment.ALIGN_CENTER
                    else -> null
                }
                "line" -> info.line = percent(value.substringBefore(','))
                "position" -> info.position = percent(value.substringBefore(','))
                "size" -> info.size = percent(value)
            }
        }
    }

    private fun percent(value: String): Float =
        if (value.endsWith("%")) value.dropLast(1).toFloat() / 100f else value.toFloat()

    @JvmStatic
    fun parseCueText(id: String?, markup: String, styles: List<Any?>): CharSequence =
        markup.replace(TAG, "")
            .replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&")
}
