// Stands in for CameraX's feature-group configuration: the required features and the bound use cases.
package featureconfig

class FeatureGroupConfig(@JvmField val requiredFeatures: Set<Any?>, @JvmField val useCases: List<Any?>)
