// Stands in for kotlinx.serialization's buildSerialDescriptor (shrunk).
package serialization

import descriptors.Descriptor
import descriptors.DescriptorBuilder

object SerialDescriptors {
    /** The descriptor named [serialName] of [kind] whose elements [builder] adds (type parameters are not kept). */
    @JvmStatic
    fun buildDescriptor(
        serialName: String,
        kind: Any,
        typeParameters: Array<Descriptor>,
        builder: (DescriptorBuilder) -> Unit,
    ): Descriptor {
        require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
        val elements = DescriptorBuilder(serialName).also(builder)
        return Descriptor(serialName, kind, elements.elementNames, elements.elementDescriptors)
    }
}
