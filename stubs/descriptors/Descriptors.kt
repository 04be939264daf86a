// Stands in for kotlinx.serialization's serial descriptors (shrunk): a descriptor is a serial name,
// a kind (a SerialKind or StructureKinds) and named element descriptors.
package descriptors

import kotlin.reflect.KClass

open class Descriptor(
    @JvmField val serialName: String,
    private val kind: Any,
    @JvmField val elementNames: List<String>,
    @JvmField val elementDescriptors: List<Descriptor>,
) {
    fun kind(): Any = kind

    fun elementName(index: Int): String = elementNames[index]
}

/** [original] bound to the class [context]: named "original<Class>" (withContext). */
class ContextualDescriptor(@JvmField val original: Descriptor, @JvmField val context: KClass<*>) :
    Descriptor("${original.serialName}<${context.simpleName}>", original.kind(), original.elementNames,
        original.elementDescriptors)

enum class SerialKind { STRING, CONTEXTUAL, OPEN }

/** The structure kinds: a class, a list or a map. */
enum class StructureKinds { CLASS, LIST, MAP }

object DescriptorKinds {
    @JvmField val polymorphic = SerialKind.OPEN
    @JvmField val contextual = SerialKind.CONTEXTUAL
    @JvmField val string = SerialKind.STRING
}

/** Collects the elements of a descriptor being built; element names must differ. */
class DescriptorBuilder(private val serialName: String) {
    @JvmField val elementNames = ArrayList<String>()
    @JvmField val elementDescriptors = ArrayList<Descriptor>()

    fun element(name: String, descriptor: Descriptor) {
        require(name !in elementNames) { "Element with name '$name' is already registered in $serialName" }
        elementNames += name
        elementDescriptors += descriptor
    }
}
