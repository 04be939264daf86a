// Stands in for kotlinx.serialization's PolymorphicSerializer (shrunk): the serializer of a base class.
package serializers

import kotlin.reflect.KClass

class BaseClassSerializer(@JvmField val baseClass: KClass<*>)
