// Stands in for CameraX's feature-group validator: each feature needs its use case, and the camera must
// support the combination.
package featurevalidation

import app.tagged.TaggedHolder
import camerainfo.CameraInfoInternal
import featureconfig.FeatureGroupConfig
import features.Feature
import featuretypes.FeatureCombination
import usecases.UseCase
import usecaseutils.UnsupportedConfigurationException

object FeatureGroupValidator {
    @JvmStatic
    fun validate(cameraInfo: CameraInfoInternal, config: FeatureGroupConfig, combination: FeatureCombination) {
        for (feature in combination.features) {
            TaggedHolder.findMissingUseCase(feature as Feature, config.useCases.filterIsInstance<UseCase>())?.let {
                throw IllegalArgumentException("$feature requires ${it.useCase}")
            }
        }
        if (combination.features.size > cameraInfo.maxFeaturesTogether) {
            throw UnsupportedConfigurationException("${combination.features} are not supported together")
        }
    }
}
