/*
 * Wraps a Locale so that equality, hashing and toString all go through its BCP 47 language tag, so
 * two Locale objects with the same tag compare equal and hash alike.
 */
package app.locale

import java.util.Locale

class LocaleWrapper(
    val locale: Locale,
) {
    override fun equals(other: Any?): Boolean {
        return when {
            other == null -> false
            other !is LocaleWrapper -> false
            other === this -> true
            else -> locale.toLanguageTag() == other.locale.toLanguageTag()
        }
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
