/* Stands in for Compose foundation interaction sources (shrunk package Z0). */
package Z0

/** MutableInteractionSource. */
open class l : k()

/** InteractionSource. */
open class k
