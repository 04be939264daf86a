/*
 * Pairs an image vector with its configuration flags, compared by value.
 */
package ui.cache

import Y1.e_2

public data class ImageVectorEntry(
    val imageVector: e_2,
    val configFlags: Int
)
