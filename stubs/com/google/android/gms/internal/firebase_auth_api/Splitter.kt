// Stands in for Guava's Splitter as shaded and shrunk in firebase_auth_api: matchers (A3_2, A4_2,
// e3), lenient formatting (G4_2), the split strategy (H8_2, o1_2) and its piece iterator (W7_2).
// The splitting itself is Guava's.
package com.google.android.gms.internal.firebase_auth_api

import app.color.MultiStateHolder
import com.google.common.base.CharMatcher
import com.google.common.base.Splitter
import com.google.common.base.Strings
import java.util.regex.Pattern

/** A trimming matcher; [X] trims nothing. */
class A3_2(@JvmField val matcher: CharMatcher) {
    companion object {
        @JvmField
        val X = A3_2(CharMatcher.none())
    }
}

/** A separator pattern. */
class A4_2(@JvmField val pattern: Pattern) {
    override fun toString(): String = pattern.toString()
}

/** A one-character separator. */
class e3(@JvmField val c: Char)

object G4_2 {
    @JvmStatic
    fun q(template: String, vararg args: Any?): String = Strings.lenientFormat(template, *args)
}

abstract class H8_2 {
    /** The pieces of [s], split as [holder] says (trimmer in primary, limit in number). */
    abstract fun c(holder: MultiStateHolder, s: CharSequence): W7_2
}

/** Kind 16 splits on the pattern in [b], kind 17 on the character in [b]. */
class o1_2(@JvmField val kind: Int, @JvmField val omitEmpty: Boolean) : H8_2() {
    @JvmField
    var b: Any? = null

    override fun c(holder: MultiStateHolder, s: CharSequence): W7_2 {
        var splitter = if (kind == 16) Splitter.on((b as A4_2).pattern) else Splitter.on((b as e3).c)
        if (omitEmpty) splitter = splitter.omitEmptyStrings()
        splitter = splitter.trimResults((holder.primary as A3_2).matcher).limit(holder.number)
        return W7_2(splitter.split(s).iterator())
    }
}

class W7_2(private val pieces: Iterator<String>) {
    fun hasNext(): Boolean = pieces.hasNext()
    fun next(): Any? = pieces.next()
}
