// Stands in for CameraX's feature combination and use-case types.
package featuretypes

data class FeatureCombination(@JvmField val features: Set<Any?>)

enum class UseCaseType { PREVIEW, VIDEO_CAPTURE, IMAGE_CAPTURE }
