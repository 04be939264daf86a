// Stands in for Compose UI's Modifier chain: then appends an element.
package modifiers

class ModifierChain(@JvmField val elements: List<Any> = emptyList()) {
    fun then(element: Any): ModifierChain = ModifierChain(elements + element)
}
