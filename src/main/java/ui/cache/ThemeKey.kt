/*
 * Cache key matching a theme and resource id by value.
 */
package ui.cache

import android.content.res.Resources

public data class ThemeKey(
    val theme: Resources.Theme,
    val id: Int
) {
    override fun toString(): String = "Key(theme=$theme, id=$id)"
}
