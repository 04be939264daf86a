// Stands in for CameraX's groupable Feature: its type, and whether the camera supports it.
package features

import camerainfo.CameraInfoInternal
import featureconfig.FeatureGroupConfig

class Feature(private val name: String, private val type: Type) {
    /** In CameraX's order: the first three are stream features, the last the capture format. */
    enum class Type { DYNAMIC_RANGE, FPS_RANGE, VIDEO_STABILIZATION, IMAGE_FORMAT }

    fun kind(): Type = type

    fun isSupported(config: FeatureGroupConfig, cameraInfo: CameraInfoInternal): Boolean =
        this in cameraInfo.supportedFeatures

    override fun toString(): String = name
}
