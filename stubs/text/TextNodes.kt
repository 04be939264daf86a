// Stands in for Compose foundation's text modifier nodes (TextStringSimpleNode and
// TextAnnotatedStringNode, internal there): each holds the text substitution shown in place of its text.
package text

import invalidation.InvalidatableNode

class SimpleTextNode(@JvmField var substitution: String?) : InvalidatableNode()

class AnnotatedTextNode(@JvmField var substitution: CharSequence?) : InvalidatableNode()
