// Stands in for Compose UI's Modifier.Node.
package modifiers

interface ModifierNode
