// Stands in for a merged lambda class of kotlinx.serialization (shrunk); kind 2, the only one built
// here, is PolymorphicSerializer's descriptor body: a "type" string and a contextual "value".
package builders

import descriptors.Descriptor
import descriptors.DescriptorBuilder
import descriptors.DescriptorKinds
import serialization.SerialDescriptors
import serializers.BaseClassSerializer

class DescriptorBuilderLambda(private val serializer: BaseClassSerializer, kind: Int) : (DescriptorBuilder) -> Unit {
    override fun invoke(builder: DescriptorBuilder) {
        builder.element("type", Descriptor("kotlin.String", DescriptorKinds.string, emptyList(), emptyList()))
        builder.element("value", SerialDescriptors.buildDescriptor(
            "kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>",
            DescriptorKinds.contextual, emptyArray()) {})
    }
}
