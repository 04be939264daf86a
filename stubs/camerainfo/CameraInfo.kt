// Stands in for CameraX's CameraInfoInternal (the camera device: which features it supports, and how many
// of them at once) and its lens-facing camera filter.
package camerainfo

class CameraInfoInternal(@JvmField val supportedFeatures: Set<Any?>, @JvmField val maxFeaturesTogether: Int)

data class LensFacingFilter(@JvmField val lensFacing: Int)
