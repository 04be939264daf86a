// Stands in for the shrunk WebVTT cue info builder (Media3's WebvttCueParser.WebvttCueInfoBuilder): the
// settings read from a cue, turned into a Cue builder by a().
package com.google.android.gms.internal.ads

import android.text.Layout
import cues.CueBuilder

class v2_2 {
    @JvmField var c: CharSequence? = null
    @JvmField var alignment: Layout.Alignment? = null
    @JvmField var line = CueBuilder.UNSET
    @JvmField var position = CueBuilder.UNSET
    @JvmField var size = 1f

    fun a(): CueBuilder = CueBuilder().also {
        it.text = c
        it.textAlignment = alignment
        it.line = line
        it.position = position
        it.size = size
    }
}
