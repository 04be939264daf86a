// Stands in for Compose's ComposableLambda: a content block under its group key.
package composable

import platform.ContentSetter

class ComposableBlock(val key: Int, val tracked: Boolean, val block: ContentSetter) {
    fun invoke() = block.invoke()
}
