// Stands in for Compose's z-index modifier elements.
package modifier

class LayerElement(val zIndex: Float)

class ZIndexElement(val zIndex: Float)
