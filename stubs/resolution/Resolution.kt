// Stands in for CameraX's feature-group resolution results.
package resolution

import features.Feature
import featuretypes.FeatureCombination

class MissingUseCase(@JvmField val useCase: String, @JvmField val feature: Feature)

sealed class ResolutionResult

data class Resolved(@JvmField val combination: FeatureCombination) : ResolutionResult()

class Unresolved private constructor() : ResolutionResult() {
    companion object {
        @JvmField
        val INSTANCE = Unresolved()
    }
}
