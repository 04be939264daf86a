// Stands in for CameraX's DynamicRangesCompat implementations: the API 33 profiles and the SDR-only default.
package dynamicrange

import android.hardware.camera2.params.DynamicRangeProfiles
import app.tagged.TaggedHolder

class DynamicRangesApi33(@JvmField val profiles: DynamicRangeProfiles)

class DefaultDynamicRanges private constructor() {
    companion object {
        /** The standard dynamic range only. */
        @JvmField
        val INSTANCE: TaggedHolder = TaggedHolder(setOf(DynamicRangeProfiles.STANDARD), 4)
    }
}
